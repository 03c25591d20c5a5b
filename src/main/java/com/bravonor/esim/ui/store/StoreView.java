/*
 * Callbacks a store screen receives: an error signal, or an operator list to display.
 */
package com.bravonor.esim.ui.store;

import com.bravonor.esim.base.MvpView;
import com.bravonor.esim.modle.bean.OperatorList;

public interface StoreView extends MvpView {
    void onError();

    void showRecyclerView(OperatorList list);
}
