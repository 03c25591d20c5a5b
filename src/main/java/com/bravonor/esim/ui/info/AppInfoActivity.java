/*
 * Shows the about screen. In setupView it hides the submit text, shows the installed version name,
 * attaches the presenter and asks it for a version check. The presenter answers through
 * onAppUpdate, which stores any newer AppVersion and sets the result label. A later tap on the
 * check-version item starts UpdateService only if that label shows the new-version message and a
 * version was stored. The other items open a web address, open the dialer, or open WebClient with
 * a bundled protocol page. relieveContract detaches the presenter.
 */
package com.bravonor.esim.ui.info;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;
import com.bravonor.esim.modle.bean.AppVersion;
import com.bravonor.esim.service.UpdateService;
import com.bravonor.esim.ui.web.WebClient;

import javax.inject.Inject;

public class AppInfoActivity extends BaseActivity implements AppInfoView {

    @Inject
    AppInfoPresenter<AppInfoView> mPresenter;
    @BindView(R.id.submit_text)
    TextView submitText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.item_website)
    RelativeLayout itemWebsite;
    @BindView(R.id.item_service)
    RelativeLayout itemService;
    @BindView(R.id.item_user_protocol)
    RelativeLayout item_protocol;
    @BindView(R.id.tv_result)
    TextView mCheckResultView;

    /**
     * Set only by onAppUpdate when it gets a non-null version, so until the check returns one,
     * tapping check-version does nothing.
     */
    private AppVersion appVersion;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_account;
    }

    @Override
    protected void setupView() {
        setupToolBar(toolbar, getString(R.string.item_about), true);
        submitText.setVisibility(View.GONE);
        versionName.setText("版本号 " + AppUtils.getAppVersionName());
        // onAttach has to run before checkAppVersion, because the presenter's subscriber delivers
        // its result through getMvpView().
        mPresenter.onAttach(this);
        mPresenter.checkAppVersion();
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    protected void relieveContract() {
        mPresenter.onDetach();
    }

    @OnClick({R.id.item_website, R.id.item_service, R.id.item_user_protocol, R.id.item_check_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_website:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("http://www.esim-portal.example");
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.item_service:
                call();
                break;
            case R.id.item_user_protocol:
                startActivity(new Intent(this, WebClient.class).putExtra("web_url", "file:///android_asset/protocol.html").putExtra("web_title", "用户服务协议"));
                break;
            case R.id.item_check_version:
                // The label text must equal msg_new_version exactly and a version must have been
                // stored; if either fails, the click is ignored.
                if (TextUtils.equals(mCheckResultView.getText(), getString(R.string.msg_new_version)) && appVersion != null) {
                    UpdateService.Companion.start(this, appVersion);
                }
                break;
        }
    }

    @Override
    public void onAppUpdate(AppVersion appVersion) {
        // A null version means no newer release, so the label reads msg_latest; any version stored
        // earlier is kept.
        if (appVersion == null) {
            mCheckResultView.setText(getString(R.string.msg_latest));
        } else {
            this.appVersion = appVersion;
            mCheckResultView.setText(getString(R.string.msg_new_version));
        }
    }

    /**
     * 拨打电话
     */
    private void call() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
