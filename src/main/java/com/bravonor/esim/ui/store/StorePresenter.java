/*
 * Fetches the operator list for the current customer and passes it to the view. The request body
 * is the JSON object with customerId. It is sent with the stored user name and password and an MD5
 * signature made from the same JSON text followed by the channel key.
 */
package com.bravonor.esim.ui.store;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;
import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.constants.Const;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.bean.OperatorList;
import com.bravonor.esim.modle.http.CommonSubscriber;
import com.bravonor.esim.modle.http.HttpResponse;
import com.bravonor.esim.util.RxUtil;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

public class StorePresenter<V extends StoreView> extends BasePresenter<V> {

    @Inject
    public StorePresenter(AppDataManager mDataManager) {
        super(mDataManager);
    }

    public void getOperators() {

        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("customerId", getDataManager().getCurrentUserId());
        RequestBody params = RequestBody.create(Const.INSTANCE.getMEDIA_TYPE(), jsonParam.toString());
        // Must hash exactly the text placed in the body above; building the JSON again in another
        // order would give a different signature.
        String signature = EncryptUtils.encryptMD5ToString(jsonParam.toString() + Const.INSTANCE.getCHANNEL_KEY());

        Disposable disposable = getDataManager().getProducts(getDataManager().getUserName(), getDataManager().getPassword(), signature, params)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse<OperatorList>>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse<OperatorList> response) {
                        // The refresh spinner is stopped before branching, so it ends on both a
                        // successful and a failed response.
                        getMvpView().finishRefresh();
                        if (response.getSuccess()) {
                            getMvpView().showRecyclerView(response.getData());
                        } else {
                            getMvpView().onError();
                        }
                    }
                });

        subscribe(disposable);
    }
}
