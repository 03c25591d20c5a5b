/*
 * Requests the user's valid packages from the server and hands them to the attached view.
 * queryValidPackages builds a JSON body holding the current user id and signs it with a lowercase
 * MD5 of the JSON text followed by the channel key. It sends the request with the stored user name
 * and password. The call runs on RxUtil's schedulers and its subscription is passed to the base
 * class's subscribe.
 */
package com.bravonor.esim.ui.biz.manage;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;
import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.constants.Const;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.bean.PackageList;
import com.bravonor.esim.modle.http.CommonSubscriber;
import com.bravonor.esim.modle.http.HttpResponse;
import com.bravonor.esim.util.RxUtil;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CardManagePresenter<V extends CardManageView> extends BasePresenter<V> {

    @Inject
    public CardManagePresenter(AppDataManager dataManager) {
        super(dataManager);
    }

    public void queryValidPackages() {
        JsonObject object = new JsonObject();
        object.addProperty("customerId", getDataManager().getCurrentUserId());
        RequestBody body = RequestBody.create(Const.INSTANCE.getMEDIA_TYPE(), object.toString());
        // The signature covers exactly the text sent as the body, since both come from the same
        // unchanged object's toString.
        String sign = EncryptUtils.encryptMD5ToString(object.toString() + Const.INSTANCE.getCHANNEL_KEY()).toLowerCase();
        String userName = getDataManager().getUserName();
        String password = getDataManager().getPassword();
        subscribe(getDataManager().queryValidPackages(userName, password, sign, body)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse<PackageList>>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse<PackageList> result) {
                        // An unsuccessful response produces no view call here.
                        if (result.getSuccess()) {
                            getMvpView().showExpandableListView(result.getData().getPackages());
                        }
                    }
                }));
    }

}
