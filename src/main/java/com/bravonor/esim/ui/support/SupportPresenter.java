/*
 * Presenter for the support screen that adds nothing to BasePresenter beyond an injectable
 * constructor taking the data manager.
 */
package com.bravonor.esim.ui.support;

import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.modle.AppDataManager;

import javax.inject.Inject;

public class SupportPresenter<V extends SupportView> extends BasePresenter<V> {
    @Inject
    public SupportPresenter(AppDataManager manager) {
        super(manager);
    }
}
