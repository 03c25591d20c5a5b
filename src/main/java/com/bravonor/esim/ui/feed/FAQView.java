/*
 * View contract for the FAQ screen, adding nothing to MvpView.
 */
package com.bravonor.esim.ui.feed;

import com.bravonor.esim.base.MvpView;

public interface FAQView extends MvpView {
}
