/*
 * Adds to the base view the callback that offers an available app update.
 */
package com.bravonor.esim.ui.main;

import com.bravonor.esim.base.MvpView;
import com.bravonor.esim.modle.bean.AppVersion;

public interface MainView extends MvpView {
  void onAppUpdate(AppVersion appVersion);
}
