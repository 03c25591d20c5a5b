/*
 * Screen callback through which RefundPresenter reports a refund result.
 */
package com.bravonor.esim.ui.biz.refund;

import com.bravonor.esim.base.MvpView;

public interface RefundView extends MvpView {

    void onPostRefund(boolean success, String message);
    
}
