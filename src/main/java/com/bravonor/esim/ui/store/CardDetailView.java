/*
 * Callbacks that CardDetailPresenter uses to hand product lists, updated user data, order outcomes
 * and error codes back to the screen.
 */
package com.bravonor.esim.ui.store;

import com.bravonor.esim.base.MvpView;
import com.bravonor.esim.modle.bean.Order;
import com.bravonor.esim.modle.bean.ProductDetail;
import com.bravonor.esim.modle.bean.User;
import com.bravonor.esim.modle.http.HttpResponse;

import java.util.List;

public interface CardDetailView extends MvpView {

    void showRecyclerView(List<ProductDetail> productList);

    void onUserInfoUpdated(User user);


    /**
     * Called with a failed order query, or with the successful one once the SIM status check
     * answers.
     */
    void onPayResultCallback(HttpResponse<Order> response);


    void onError(int code, String msg);
}
