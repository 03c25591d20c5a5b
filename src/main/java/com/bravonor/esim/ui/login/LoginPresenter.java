/*
 * Drives the login screen. obtainValidation asks the backend to send a code to a mobile number.
 * login posts the number, the code, the eid and a device description, and on success stores the
 * state the main screen later reads. Both requests go through RxUtil's scheduler transformer, and
 * their results come back to LoginView in CommonSubscriber.onNext.
 */
package com.bravonor.esim.ui.login;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.constants.Const;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.bean.User;
import com.bravonor.esim.modle.bean.ValidationResult;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.modle.http.CommonSubscriber;
import com.bravonor.esim.modle.http.HttpResponse;
import com.bravonor.esim.util.CommonUtil;
import com.bravonor.esim.util.RxUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LoginPresenter<V extends LoginView>
    extends BasePresenter<V> {
  @Inject
  public LoginPresenter(final AppDataManager dataManager) {
    super(dataManager);
  }

  public void obtainValidation(String mobile) {
    // The empty second argument is passed as is. A response whose success flag is false goes to
    // the view as a failure message, not as a stream error.
    subscribe(getDataManager().sendSMS(mobile, "")
        .compose(RxUtil.INSTANCE.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<HttpResponse<ValidationResult>>(getMvpView()) {
          @Override
          public void onNext(HttpResponse<ValidationResult> result) {
            if (result.getSuccess()) {
              getMvpView().showTipDialog("验证码发送成功", QMUITipDialog.Builder.ICON_TYPE_SUCCESS, true);
            }
            else {
              getMvpView().onSendSMSFailure(result.getMessage());
            }
          }
        }));
  }

  public void login(String eid, String mobile, String verificationCode) {
    // The loading tip goes up before the request and is dismissed first thing in onNext, whether
    // or not the sign-in succeeded.
    getMvpView().showTipDialog("登录中...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);
    // Six comma-joined fields in a fixed order: manufacturer, model, SDK level, rooted flag, app
    // version code and signing certificate SHA-1.
    String deviceInfo = DeviceUtils.getManufacturer()
        + ","
        + DeviceUtils.getModel()
        + ","
        + DeviceUtils.getSDKVersionCode()
        + ","
        + DeviceUtils.isDeviceRooted()
        + ","
        + AppUtils.getAppVersionCode()
        + ","
        + AppUtils.getAppSignatureSHA1();
    JsonObject postData = new JsonObject();
    postData.addProperty("mobile", mobile);
    postData.addProperty("verificationCode", verificationCode);
    postData.addProperty("eid", eid);
    postData.addProperty("signinType", 1);
    postData.addProperty("deviceInfo", deviceInfo);
    // The JSON object is sent as a string with the media type held in Const.
    RequestBody requestBody = RequestBody.create(Const.INSTANCE.getMEDIA_TYPE(), postData.toString());
    subscribe(getDataManager().signin(requestBody)
        .compose(RxUtil.INSTANCE.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<HttpResponse<User>>(getMvpView()) {
          @Override
          public void onNext(HttpResponse<User> response) {
            getMvpView().dismissTipDialog();
            boolean success = response.getSuccess();
            User user = response.getData();
            if (success) {
              // The eid and current user id stored here are what MainPresenter later reads for the
              // profile download and the last-order query, so they must be set before the main
              // screen starts.
              getDataManager().setEid(eid);
              getDataManager().setEffectiveICCID(user.getIccid());
              getDataManager().setCurrentUserId(user.getCustomerId());
              // The user is also saved to the local database.
              DbUtil.INSTANCE.getUserHelper().saveOrUpdate(user);
              // The key must hold at least two comma-separated parts: the first two feed the
              // password encryption, and the whole key is passed on to the API header.
              String[] keyParts = user.getKey().split(",");
              String password = CommonUtil.INSTANCE.encryptPassword(user.getPassword(), keyParts[0], keyParts[1]);
              // From here on, requests carry the user name, the encrypted password and the key.
              getDataManager().updateApiHeader(user.getUserName(), password, user.getKey());
              // 开启推送服务
              MiPushClient.setAlias((Context) getMvpView(), user.getCustomerId().toString(), "");
              // 首页
              getMvpView().onLoginSuccess();
            }
            else {
              // On failure the server message is shown in a fail tip and no session state is
              // stored.
              getMvpView().showTipDialog(response.getMessage(), QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
            }
          }
        }));
  }
}
