/*
 * Splash presenter that adds nothing to BasePresenter; its injectable constructor hands the
 * AppDataManager to the base class.
 */
package com.bravonor.esim.ui.splash;

import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.modle.AppDataManager;

import javax.inject.Inject;

/**
 * Presenter
 */
public class SplashPresenter<V extends SplashView> extends BasePresenter<V> {

    @Inject
    public SplashPresenter(AppDataManager manager) {
        super(manager);
    }

}
