/*
 * View contract for feedback. It adds startActivity, so the presenter can move to another screen.
 */
package com.bravonor.esim.ui.feed;

import com.bravonor.esim.base.MvpView;

public interface FeedbackView extends MvpView {

  void startActivity(Class<?> cls);
}
