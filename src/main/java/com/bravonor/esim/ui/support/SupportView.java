/*
 * Marker view contract for the support screen that declares no methods beyond MvpView.
 */
package com.bravonor.esim.ui.support;

import com.bravonor.esim.base.MvpView;

public interface SupportView extends MvpView {
}
