package com.bravonor.esim.ui.splash;

import com.bravonor.esim.base.MvpView;

/**
 * View
 */
public interface SplashView extends MvpView{

}
