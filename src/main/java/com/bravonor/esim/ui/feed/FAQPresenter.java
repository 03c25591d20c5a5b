/*
 * Presenter for the FAQ screen. It only passes the data manager to BasePresenter and adds no
 * behaviour.
 */
package com.bravonor.esim.ui.feed;

import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.modle.AppDataManager;

import javax.inject.Inject;

public class FAQPresenter<V extends FAQView> extends BasePresenter<V> {

    @Inject
    public FAQPresenter(AppDataManager mDataManager) {
        super(mDataManager);
    }

}
