/*
 * The presenter calls this with the version it received; the activity treats null as already up to
 * date.
 */
package com.bravonor.esim.ui.info;

import com.bravonor.esim.base.MvpView;
import com.bravonor.esim.modle.bean.AppVersion;

public interface AppInfoView extends MvpView {
    public void onAppUpdate(AppVersion appVersion);
}
