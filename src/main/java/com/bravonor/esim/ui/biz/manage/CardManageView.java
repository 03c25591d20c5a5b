/*
 * Contract the card-management presenter uses to hand the fetched package list to its screen.
 */
package com.bravonor.esim.ui.biz.manage;

import com.bravonor.esim.base.MvpView;
import com.bravonor.esim.modle.bean.Package;

import java.util.List;

public interface CardManageView extends MvpView {
    void showExpandableListView(List<Package> list);
}
