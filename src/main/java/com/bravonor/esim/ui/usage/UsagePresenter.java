/*
 * Presenter for the usage screen. Each of its three calls builds the same body of user id and
 * effective ICCID, signs it, sends it with the stored user name and password, and reports the
 * outcome to the view. A successful updateUserInfo stores the returned ICCID and ISP as the
 * effective ones and saves the user. Later calls in this class therefore send and sign the new
 * card. A failed response reaches the view through onError, carrying the server's status code and
 * message.
 */
package com.bravonor.esim.ui.usage;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.constants.Const;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.bean.SimStatus;
import com.bravonor.esim.modle.bean.User;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.modle.http.CommonSubscriber;
import com.bravonor.esim.modle.http.HttpResponse;
import com.bravonor.esim.util.RxUtil;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * Usage tab: refreshes the user's usage figures, activates the bought package and fetches the
 * activation code of the effective card.
 */
public class UsagePresenter<V extends UsageView> extends BasePresenter<V> {

    @Inject
    public UsagePresenter(AppDataManager mDataManager) {
        super(mDataManager);
    }

    /**
     * Body {customerId, ICCID} of the effective card, signed like the other credentialed calls.
     */
    private JsonObject cardParam() {
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("customerId", getDataManager().getCurrentUserId());
        jsonParam.addProperty("ICCID", getDataManager().getEffectiveICCID());
        return jsonParam;
    }

    public void updateUserInfo() {
        JsonObject jsonParam = cardParam();
        // The body and the signature come from the same jsonParam.toString(), so the signed text
        // is exactly the sent text. The signature is the MD5 hex of that text with the channel key
        // appended.
        RequestBody params = RequestBody.create(Const.INSTANCE.getMEDIA_TYPE(), jsonParam.toString());
        String signature = EncryptUtils.encryptMD5ToString(jsonParam.toString() + Const.INSTANCE.getCHANNEL_KEY());
        // Results pass through RxUtil's scheduler helper into a CommonSubscriber that is given the
        // view; only onNext is handled here.
        Disposable disposable = getDataManager().updateUserInfo(getDataManager().getUserName(), getDataManager().getPassword(), signature, params)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse<User>>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse<User> response) {
                        if (response.getSuccess()) {
                            User user = response.getData();
                            // The effective card data and the database row are updated before the
                            // view is told, so a view that calls back into the presenter already
                            // sees the new ICCID.
                            getDataManager().setEffectiveICCID(user.getIccid());
                            getDataManager().setEffectiveISP(user.getIsp());
                            DbUtil.INSTANCE.getUserHelper().saveOrUpdate(user);
                            getMvpView().onUserInfoUpdated(user);
                        } else {
                            getMvpView().onError(response.getStatusCode(), response.getMessage());
                        }
                    }
                });

        // The subscription is handed to BasePresenter.subscribe, as in each call of this class.
        subscribe(disposable);
    }

    public void activate() {
        // The loading tip is dismissed in onNext whether activation succeeded or not.
        getMvpView().showTipDialog("激活中...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);
        JsonObject jsonParam = cardParam();
        RequestBody params = RequestBody.create(Const.INSTANCE.getMEDIA_TYPE(), jsonParam.toString());
        String signature = EncryptUtils.encryptMD5ToString(jsonParam.toString() + Const.INSTANCE.getCHANNEL_KEY());
        Disposable disposable = getDataManager().activate(getDataManager().getUserName(), getDataManager().getPassword(), signature, params)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse<Object>>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse<Object> response) {
                        getMvpView().dismissTipDialog();
                        if (response.getSuccess()) {
                            getMvpView().onActivated();
                        } else {
                            getMvpView().onError(response.getStatusCode(), response.getMessage());
                        }
                    }
                });

        subscribe(disposable);
    }

    public void checkSimStatus() {
        JsonObject jsonParam = cardParam();
        RequestBody params = RequestBody.create(Const.INSTANCE.getMEDIA_TYPE(), jsonParam.toString());
        String signature = EncryptUtils.encryptMD5ToString(jsonParam.toString() + Const.INSTANCE.getCHANNEL_KEY());
        Disposable disposable = getDataManager().checkSimStatus(getDataManager().getUserName(), getDataManager().getPassword(), signature, params)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse<SimStatus>>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse<SimStatus> response) {
                        if (response.getSuccess()) {
                            // A missing activation code reaches the view as an empty string, never
                            // as null.
                            String activationCode = response.getData().getActivationCode();
                            getMvpView().onCheckSimResult(activationCode == null ? "" : activationCode);
                        } else {
                            // Of the three calls, only this one logs a failed response before
                            // reporting it.
                            Logger.e("checkSimStatus : " + response.getMessage());
                            getMvpView().onError(response.getStatusCode(), response.getMessage());
                        }
                    }
                });

        subscribe(disposable);
    }
}
