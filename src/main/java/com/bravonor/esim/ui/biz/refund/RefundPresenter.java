/*
 * Sends a refund request for the current user and reports the outcome to the view through
 * onPostRefund. attemptSubmit builds one JSON object, sends its text as the body, and signs the
 * same text with the channel key appended, passing the stored user name and password alongside. A
 * loading tip stays up until the response arrives.
 */
package com.bravonor.esim.ui.biz.refund;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.constants.Const;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.http.CommonSubscriber;
import com.bravonor.esim.modle.http.HttpResponse;
import com.bravonor.esim.util.RxUtil;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class RefundPresenter<V extends RefundView> extends BasePresenter<V> {

    @Inject
    public RefundPresenter(AppDataManager appDataManager) {
        super(appDataManager);
    }

    public void attemptSubmit(String name, String mobile) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", getDataManager().getCurrentUserId());
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("mobile", mobile);

        // The body and the signed string come from the same JSON text, so any property added must
        // be added before both are built.
        RequestBody requestBody = RequestBody.create(Const.INSTANCE.getMEDIA_TYPE(), jsonObject.toString());

        String data = jsonObject.toString();
        //合并数据和适配密匙
        data = data + Const.INSTANCE.getCHANNEL_KEY();
        //md5加密
        String sign = EncryptUtils.encryptMD5ToString(data);

        getMvpView().showTipDialog("正在提交退款申请...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);
        subscribe(getDataManager().refund(getDataManager().getUserName(),
                getDataManager().getPassword(),
                sign,
                requestBody
        )
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        RefundPresenter.this.getMvpView().dismissTipDialog();
                        // Success and failure both go to the view, which decides between
                        // navigating and showing the message.
                        RefundPresenter.this.getMvpView().onPostRefund(response.getSuccess(), response.getMessage());
                    }
                })
        );
    }
}
