/*
 * Builds the verification request for the identity screen, signs it, and sends it through the data
 * manager's identityVerify call along with the stored user name and password. A loading tip is
 * shown before the call; the subscriber's onNext dismisses it and reports success, message and
 * status code to the view's onPostVerify.
 */
package com.bravonor.esim.ui.biz.verify;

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

public class VerifyPresenter<V extends VerifyView> extends BasePresenter<V> {

  @Inject
  public VerifyPresenter(AppDataManager dataManager) {
    super(dataManager);
  }

  public void attemptVerify(String name, String id, int operatorId, int documentType) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("idName", name);
    jsonObject.addProperty("idType", documentType);
    jsonObject.addProperty("idCode", id);
    jsonObject.addProperty("customerId", getDataManager().getCurrentUserId());
    jsonObject.addProperty("operatorId", operatorId);
    jsonObject.addProperty("token", Const.INSTANCE.getMD5_TOKEN());
    RequestBody requestBody = RequestBody
        .create(Const.INSTANCE.getMEDIA_TYPE(), jsonObject.toString());
    // The signature is the MD5 of the same JSON text placed in the body plus the channel key, so
    // any new property must be added to jsonObject before the body is created here, or body and
    // signature will not match.
    String signature = EncryptUtils.encryptMD5ToString(jsonObject.toString() + Const.INSTANCE.getCHANNEL_KEY());

    getMvpView().showTipDialog("信息校验...",QMUITipDialog.Builder.ICON_TYPE_LOADING,false);
    subscribe(getDataManager().identityVerify(getDataManager().getUserName(),
        getDataManager().getPassword(), signature, requestBody)
        .compose(RxUtil.INSTANCE.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<HttpResponse>(getMvpView()) {
          @Override
          public void onNext(HttpResponse response) {
            VerifyPresenter.this.getMvpView().dismissTipDialog();
            VerifyPresenter.this.getMvpView()
                .onPostVerify(response.getSuccess(), response.getMessage(),
                    response.getStatusCode());
          }
        })
    );
  }


}
