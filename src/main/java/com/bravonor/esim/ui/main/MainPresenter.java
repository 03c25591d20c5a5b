/*
 * Backs the main screen with two requests started from MainActivity.setupView. checkAppVersion
 * sends the current version code and passes any returned version to the view as an update offer.
 * getLastOrder fetches the current user's latest order and, if its ICCID differs from the one
 * stored under KEY_ICCID, downloads that profile with the eid saved at login.
 */
package com.bravonor.esim.ui.main;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.orhanobut.logger.Logger;
import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.base.GotellStoreApp;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.bean.AppVersion;
import com.bravonor.esim.modle.bean.LastOrder;
import com.bravonor.esim.modle.http.CommonSubscriber;
import com.bravonor.esim.modle.http.HttpResponse;
import com.bravonor.esim.util.RxUtil;
import com.bravonor.lpa.LPAInterface;
import com.bravonor.lpa.constants.SPKeyKt;
import com.bravonor.lpa.utils.SPUtils;

import javax.inject.Inject;

public class MainPresenter<V extends MainView>
    extends BasePresenter<V> {
  @Inject
  public MainPresenter(final AppDataManager dataManager) {
    super(dataManager);
  }

  public void checkAppVersion() {
    // A response is treated as an update only if it succeeds and carries data; a null data field
    // means nothing is shown.
    subscribe(getDataManager().checkAppVersion(AppUtils.getAppVersionCode())
        .compose(RxUtil.INSTANCE.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<HttpResponse<AppVersion>>(getMvpView()) {
          @Override
          public void onNext(HttpResponse<AppVersion> response) {
            if (response.getSuccess()) {
              AppVersion appVersion = response.getData();
              if (appVersion != null) {
                getMvpView().onAppUpdate(appVersion);
              }
            }
          }
        })
    );
  }

  public void getLastOrder() {
    // Uses the user id stored by LoginPresenter, so it depends on a completed login.
    subscribe(getDataManager().getLastOrder(getDataManager().getCurrentUserId())
        .compose(RxUtil.INSTANCE.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<HttpResponse<LastOrder>>(getMvpView()) {
          @Override
          public void onNext(HttpResponse<LastOrder> response) {
            if (response.getSuccess()) {
              String iccid = response.getData().getIccid();
              String activationCode = response.getData().getActivationCode();
              // The stored ICCID defaults to "", so a device with no recorded profile differs from
              // any non-empty ICCID in the order.
              String existedIccid = (String) SPUtils.get(GotellStoreApp.instance, SPKeyKt.KEY_ICCID, "");
              Logger.d("iccid : %s ac : %s existedIccid : %s", iccid, activationCode, existedIccid);
              // Download the profile only if it is not the one already installed
              if (!TextUtils.equals(iccid, existedIccid) && !TextUtils.isEmpty(activationCode)) {
                // Progress is ignored, and the result code, message and ICCID are only logged;
                // nothing is reported to the view.
                LPAInterface.INSTANCE.downloadProfile(getDataManager().getEid(),
                    activationCode, new LPAInterface.OnDownloadProfileListener() {
                      @Override
                      public void onProgress(long current, long total) {
                      }

                      @Override
                      public void onDownloadProfile(int code, String info, String iccid) {
                        Logger.d("code : %d msg : %s iccid : %s", code, info, iccid);
                      }
                    });
              }
            }
          }
        })
    );
  }
}
