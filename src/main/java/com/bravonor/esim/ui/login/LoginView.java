/*
 * Callbacks LoginPresenter uses to report an SMS failure or a successful login.
 */
package com.bravonor.esim.ui.login;

import com.bravonor.esim.base.MvpView;

public interface LoginView extends MvpView {
  void onSendSMSFailure(String errorMsg);

  void onLoginSuccess();
}
