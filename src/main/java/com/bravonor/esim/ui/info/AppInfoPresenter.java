/*
 * Asks the data manager whether a newer version exists for the installed version code, and runs
 * the call through RxUtil's scheduler helper. The subscription is handed to BasePresenter's
 * subscribe. The data of a successful response, which may be null, goes to the attached view's
 * onAppUpdate. The view must be attached before checkAppVersion runs, because the subscriber
 * reports through getMvpView().
 */
package com.bravonor.esim.ui.info;

import com.blankj.utilcode.util.AppUtils;
import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.bean.AppVersion;
import com.bravonor.esim.modle.http.CommonSubscriber;
import com.bravonor.esim.modle.http.HttpResponse;
import com.bravonor.esim.util.RxUtil;

import javax.inject.Inject;

public class AppInfoPresenter<V extends AppInfoView> extends BasePresenter<V> {

    @Inject
    public AppInfoPresenter(AppDataManager dataManager) {
        super(dataManager);
    }

    public void checkAppVersion() {

        subscribe(
                getDataManager()
                        .checkAppVersion(AppUtils.getAppVersionCode())
                        .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<HttpResponse<AppVersion>>(getMvpView()) {
                            @Override
                            public void onNext(HttpResponse<AppVersion> httpResponse) {
                                // If getSuccess is false, the view is never told, so its result
                                // label keeps whatever it showed before.
                                if (httpResponse.getSuccess()) {
                                    AppVersion appVersion = httpResponse.getData();
                                    AppInfoPresenter.this.getMvpView().onAppUpdate(appVersion);
                                }
                            }
                        })
        );
    }
}
