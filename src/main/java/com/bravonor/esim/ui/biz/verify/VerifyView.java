/*
 * Callback through which the presenter hands the verification outcome to the screen.
 */
package com.bravonor.esim.ui.biz.verify;

import com.bravonor.esim.base.MvpView;

public interface VerifyView extends MvpView {

  void onPostVerify(boolean success, String msg,int statusCode);

}
