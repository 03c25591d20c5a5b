/*
 * Shows the user's data usage, real-name and refund state, and lets the user enable an eSIM
 * profile on a ZMI device through LPAInterface. initViews attaches the presenter, requests user
 * info, shows the profiles stored in DbUtil, then syncs them with the device. The round button's
 * text is the state the click handler branches on, so whichever of showMarqueeView, notifyChanged
 * or an LPA callback writes it last decides the next action. A NOT_ACTIVATED click runs
 * checkConnection, getLoadedProfiles, then changeProfile or loadProfile, and each success ends in
 * syncStateList and setAPN.
 */
package com.bravonor.esim.ui.usage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseFragment;
import com.bravonor.esim.constants.ProfileStatus;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.bean.Profiles;
import com.bravonor.esim.modle.bean.User;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.ui.biz.manage.CardManageActivity;
import com.bravonor.esim.ui.biz.realname.RealNameActivity;
import com.bravonor.esim.ui.biz.verify.VerifyActivity;
import com.bravonor.esim.ui.custom.MarqueeTextView;
import com.bravonor.esim.ui.login.LoginActivity;
import com.bravonor.esim.ui.main.MainActivity;
import com.bravonor.esim.util.CommonUtil;
import com.bravonor.esim.util.SwipeRefreshHelper;
import com.bravonor.lpa.LPAInterface;
import com.bravonor.lpa.LoadType;
import com.bravonor.lpa.uicc.UiccException;
import com.zqg.dialogviewpager.StepDialog;
import com.zqg.dialogviewpager.ZoomOutPageTransformer;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements UsageView so the presenter can report back through onUserInfoUpdated, onError,
 * onCheckSimResult and onActivated.
 */
public class UsageFragment extends BaseFragment implements UsageView {

    @BindView(R.id.tv_remain) TextView tvRemain;    // 剩余流量
    @BindView(R.id.tv_used) TextView tvUsed;        // 已用流量
    @BindView(R.id.tv_total) TextView tvTotal;      // 总流量
    /**
     * Shows the operator name, taken from user info or from the data CardManageActivity returns.
     */
    @BindView(R.id.current_pkg_name) TextView currentPkgName;
    @BindView(R.id.order_btn) Button orderBtn;
    @BindView(R.id.card_manage_item) RelativeLayout cardManageItem;
    @BindView(R.id.empty_layout) LinearLayout mEmptyView;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.marquee_view) MarqueeTextView marqueeView;
    @BindView(R.id.usage_view) LinearLayout usageView;
    @BindView(R.id.tv_refund) TextView tvRefund;
    @BindView(R.id.middle_container) RelativeLayout middleContainer;
    @BindView(R.id.round_btn) QMUIRoundButton roundButton;

    /**
     * Attached in initViews and detached in relieveContract; its requests answer through the
     * UsageView callbacks of this class.
     */
    @Inject UsagePresenter<UsageView> mPresenter;
    @Inject AppDataManager mDataManager;

    /**
     * Set only when the fragment is attached to a MainActivity; dialogs, intents, tab switching
     * and finishing all go through it, so any other host leaves it null.
     */
    private MainActivity mActivity;

    /**
     * Static, so every instance shares it: the guide dialog in notifyChanged shows at most once
     * while the class stays loaded, because the first not-activated pass clears it.
     */
    public static boolean isShowTipsDialog = true;

    public UsageFragment() {}

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static UsageFragment newInstance() {
        UsageFragment fragment = new UsageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mActivity = (MainActivity) context;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_middle;
    }

    @Override
    protected void initViews() {
        mPresenter.onAttach(this);

        // The presenter answers through onUserInfoUpdated, or through onError on failure.
        mPresenter.updateUserInfo();

        // 显示本地配置文件
        notifyChanged(DbUtil.INSTANCE.getProfilesHelper().queryAll());

        // 同步LPA状态和本地配置文件状态
        syncStateList();
    }

    /**
     * Public entry for a forced refresh, the same as updateViews(true).
     */
    public void update() {
        updateViews(true);
    }

    @Override
    public void onUserInfoUpdated(User user) {
        // Stops the pull-to-refresh spinner first, so it ends whatever started the refresh.
        SwipeRefreshHelper.Companion.controlRefresh(swipeRefresh, false);

        // 实名状态相关
        int idValidateResult = user.getIdValidateResult();
        // Runs before controlRefundView so that a refunding user has the marquee hidden again even
        // when this status would show it.
        showMarqueeView(idValidateResult);

        // 退款相关
        boolean isRefunding = user.getRefundStatus() == 1001;
        // A refund status of 1001 swaps the page to the refund view.
        controlRefundView(isRefunding);

        // 由有效性字段决定是否有流量
        mEmptyView.setVisibility(user.getValidSubscriptions() ? View.GONE : View.VISIBLE);

        // 获取K字节转换成MB，并刷新界面
        int total = CommonUtil.INSTANCE.k2m(user.getTotal());
        // Example: if k2m returns 1024 for total and 300 for remaining, tvRemain shows "300",
        // tvTotal "1024MB" and tvUsed "724MB"; the used figure is derived, not read from the user.
        int remaining = CommonUtil.INSTANCE.k2m(user.getRemaining());
        tvRemain.setText(String.valueOf(remaining));
        tvTotal.setText(String.format(Locale.CHINA, "%dMB", total));
        tvUsed.setText(String.format(Locale.CHINA, "%dMB", total - remaining));
        // 显示运营商
        currentPkgName.setText(user.getOperatorName());
    }

    /**
     * 控制显示已开通套餐信息
     *
     * @param profileList 本地已开通套餐信息
     */
    private void notifyChanged(List<Profiles> profileList) {
        // An empty list leaves the button text as it was.
        if (profileList.size() == 0) return;

        // 判断是否激活本地配置文件
        boolean isActivated = false;
        // Active only if a profile whose ICCID equals the effective ICCID has state 1; other
        // profiles' states are ignored, and with no matching ICCID the button shows not-activated.
        for (Profiles profiles : profileList) {
            Logger.d("loaded profiles : %s", profiles.toString());

            if (TextUtils.equals(profiles.getIccid(), mDataManager.getEffectiveICCID())) {
                if (profiles.getState() == 1) isActivated = true;
            }
        }

        if (isActivated) {
            roundButton.setText(ProfileStatus.ACTIVATED.getStatus());
            roundButton.setEnabled(false);
        } else {
            roundButton.setText(ProfileStatus.NOT_ACTIVATED.getStatus());
            roundButton.setEnabled(true);

            // The step guide appears only on the first not-activated result; the flag is cleared
            // on every not-activated pass, whether or not the dialog was shown.
            if (isShowTipsDialog) {
                StepDialog.getInstance()
                    .setImages(new int[]{
                        R.drawable.user_guide_1,
                        R.drawable.user_guide_2,
                        R.drawable.user_guide_3
                    })
                    .setCanceledOnTouchOutside(true)
                    .setPageTransformer(new ZoomOutPageTransformer())
                    .setOnCancelListener(dialog -> {})
                    .show(mActivity.getFragmentManager());
            }

            isShowTipsDialog = false;
        }
    }

    /**
     * 显示滚动条
     *
     * @param status 实名状态
     */
    public void showMarqueeView(int status) {
        // Statuses 1000 and 1004 hide the marquee and leave the round button as it is; every other
        // status marks the button INACTIVE so a click starts verification or activation.
        if (status == 1000 || status == 1004) {
            marqueeView.setVisibility(View.GONE);
            return;
        }
        marqueeView.setVisibility(View.VISIBLE);

        roundButton.setText(ProfileStatus.INACTIVE.getStatus());
        roundButton.setEnabled(true);

        // Statuses other than 0, 1001 and 1002 show one empty string, and clicking it opens
        // nothing because no intent is built.
        String[] textArr = new String[]{""};
        switch (status) {
            case 0:
                textArr[0] = "未进行身份验证,点击开始验证";
                break;
            case 1001:
                textArr[0] = "照片审核未通过,点击重新上传";
                break;
            case 1002:
                textArr[0] = "身份验证通过!点击上传实名照片";
                break;
        }

        // The listener captures this call's status, so it keeps acting on that value until the
        // next call replaces the listener.
        marqueeView.setTextArraysAndClickListener(textArr, view -> {
            Intent intent = null;
            switch (status) {
                case 0:
                    intent = new Intent(mActivity, VerifyActivity.class);
                    break;
                case 1001:
                    // 1001 opens RealNameActivity with a message extra; 1002 opens the same screen
                    // without one.
                    intent = new Intent(mActivity, RealNameActivity.class)
                        .putExtra("msg", "您的电子卡需要重新实名,请尽快重新实名,否则将关闭流量。");
                    break;
                case 1002:
                    intent = new Intent(mActivity, RealNameActivity.class);
                    break;
            }

            if (intent != null) {
                startActivity(intent);
            }
        });
    }


    /**
     * 控制退款页面
     *
     * @param showRefundPage 是否正在退款
     */
    public void controlRefundView(boolean showRefundPage) {
        // Only ever hides the marquee; when not refunding its visibility stays with
        // showMarqueeView.
        if (showRefundPage) marqueeView.setVisibility(View.GONE);
        tvRefund.setVisibility(showRefundPage ? View.VISIBLE : View.GONE);
        middleContainer.setVisibility(showRefundPage ? View.GONE : View.VISIBLE);
        // While refunding, the renew button is relabelled and disabled and the usage container
        // gives way to the refund text.
        orderBtn.setText(showRefundPage ? "退款中" : getString(R.string.volume_renew));
        orderBtn.setEnabled(!showRefundPage);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // With false no request is made.
        if (isRefresh) {
            mPresenter.updateUserInfo();
        }
    }

    @Override
    protected void relieveContract() {
        // Pairs with the onAttach call in initViews.
        mPresenter.onDetach();
    }

    @Override
    public void onError(int code, String message) {
        // Any open loading tip is closed before the failure tip shows.
        dismissTipDialog();
        showTipDialog(message, QMUITipDialog.Builder.ICON_TYPE_FAIL, true);

        // Code 412 also marks the user logged out locally, opens LoginActivity and finishes the
        // host activity.
        if (code == 412) {
            mDataManager.setUserAsLoggedOut();
            LoginActivity.start(mActivity);
            mActivity.finish();
        }
    }

    @Override
    public void onCheckSimResult(String activationCode) {
        // The activation code from the presenter's SIM check feeds the download step of the 3101
        // path in loadProfile.
        downloadProfile(activationCode);
    }

    /**
     * Marks the profile active and disables the button so the activation flow can't be started
     * again.
     */
    @Override
    public void onActivated() {
        roundButton.setText(ProfileStatus.ACTIVATED.getStatus());
        roundButton.setEnabled(false);
    }

    @OnClick({R.id.card_manage_item, R.id.order_btn, R.id.round_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_btn:
                // Switches MainActivity to its first page.
                mActivity.setCurrentItem(0);
                break;
            case R.id.card_manage_item:
                // Request code 0 is never checked; onActivityResult reacts to any returned data.
                startActivityForResult(
                    new Intent(mActivity, CardManageActivity.class),
                    0 // 请求码为任意整数，这里设为0
                );
                break;
            case R.id.round_btn:
                // The label is the state: INACTIVE means verification or activation is still due,
                // NOT_ACTIVATED means a profile must be enabled or installed, and ACTIVATED leaves
                // the button disabled.
                String currentStatus = roundButton.getText().toString();
                if (TextUtils.equals(currentStatus, ProfileStatus.INACTIVE.getStatus())) {
                    Intent intent = null;
                    // Uses the real-name status from the stored user record: 0 opens
                    // VerifyActivity, 1002 RealNameActivity, 1004 asks the presenter to activate,
                    // and any other value does nothing.
                    User user = DbUtil.INSTANCE.getUserHelper().query(mDataManager.getCurrentUserId());
                    switch (user.getIdValidateResult()) {
                        case 0:
                            intent = new Intent(mActivity, VerifyActivity.class);
                            break;
                        case 1002:
                            intent = new Intent(mActivity, RealNameActivity.class);
                            break;
                        case 1004:
                            mPresenter.activate();
                            break;
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                } else if (TextUtils.equals(currentStatus, ProfileStatus.NOT_ACTIVATED.getStatus())) {
                    // 检查连接后启用或安装配置文件
                    checkConnection();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 启动切换运营商页面，处理回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        切换运营商页面传递的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data nothing changes, which includes a closed activity that set no result.
        if (null != data) {
            String operatorName = data.getStringExtra("effective_operator");
            currentPkgName.setText(operatorName);

            Logger.d("data : %s %s ", operatorName, mDataManager.getEffectiveICCID());

            // User info is refreshed only when online; the local profiles are redrawn either way.
            if (isNetworkConnected()) updateViews(true);

            // 刷新本地配置文件显示
            notifyChanged(DbUtil.INSTANCE.getProfilesHelper().queryAll());
        }
    }

    /**
     * 检查连接状态
     */
    private void checkConnection() {
        // This loading tip stays open until the connection callback or the profile-list callback
        // closes it.
        showTipDialog("检测连接状态...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);
        LPAInterface.INSTANCE.checkZmiConnection(isConnected -> {
            if (isConnected) {
                // Only a connected device goes on to read its profile list.
                getLoadedProfiles(
                    mDataManager.getEid(),
                    mDataManager.getEffectiveICCID()
                );
            } else {
                dismissTipDialog();
                showTipDialog("需要将手机连接至ZMI", QMUITipDialog.Builder.ICON_TYPE_INFO, true);
            }
        });
    }

    /**
     * 1.获取已下载的配置文件信息LPAInterface.OnGetLoadedProfilesListener 2.判断当前iccid是否属于已下载的清单（无论是否可用)
     * 3.如果iccid在列表中，则使用changeProfile()启用 4.如果不在列表中；使用loadProfile传递iccid和eid安装配置文件
     *
     * @param eid        EID
     * @param iccid      电子卡ICCID
     */
    private void getLoadedProfiles(final String eid, final String iccid) {
        LPAInterface.INSTANCE.getLoadedProfiles(mDataManager.getEid(),
            new LPAInterface.OnGetLoadedProfilesListener() {
                @Override
                public void onProgress(long currentProgress, long totalProgress) {

                }

                @Override
                public void onGetLoadedProfiles(int code, String msg, String data) {
                    Logger.d("code : %d msg : %s data : %s", code, msg, data);
                    dismissTipDialog();
                    switch (code) {
                        case 0:
                            Gson gson = new Gson();
                            // Parses the device's JSON list into Profiles for the local table.
                            Profiles[] list = gson.fromJson(data, Profiles[].class);

                            // Saves every reported profile before choosing the next step, so the
                            // table matches the device even if that step fails.
                            DbUtil.INSTANCE.getProfilesHelper().saveOrUpdate(list);

                            // 如果有包含该ICCID，直接启用
                            if (data.contains(iccid)) {
                                // The match is a plain text search of the raw JSON for the ICCID;
                                // found means the profile is already on the device and only needs
                                // enabling.
                                changeProfile(eid, iccid);
                            } else {
                                loadProfile(eid, iccid);
                            }
                            break;
                        // CODE_DATA_ERROR shows the numeric code; other failures show the device's
                        // message.
                        case UiccException.CODE_DATA_ERROR:
                            showTipDialog("数据错误(" + code + ")", QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
                            break;
                        default:
                            showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
                            break;
                    }
                }
            }, LoadType.ZMI);
    }

    /**
     * 安装eSIM配置文件
     *
     * @param eid        EID
     * @param iccid      电子卡ICCID
     */
    private void loadProfile(final String eid, final String iccid) {
        // The loading tip is closed at the start of the callback whatever the code.
        showTipDialog("正在安装离线包...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);
        // Only the EID goes to the device. iccid is used only to choose the APN after
        // success.
        LPAInterface.INSTANCE.loadProfile(eid, new LPAInterface.OnLoadProfileListener() {
            @Override
            public void onProgress(long currentProgress, long totalProgress) {

            }

            @Override
            public void onLoadProfile(int code, String msg) {
                dismissTipDialog();
                switch (code) {
                    // 1002 is this call's success code: mark active, reload the list from the
                    // device and configure the APN for the given ICCID.
                    case 1002:
                        roundButton.setText(ProfileStatus.ACTIVATED.getStatus());
                        roundButton.setEnabled(false);

                        syncStateList();

                        setAPN(iccid);
                        break;
                    case UiccException.CODE_DATA_ERROR:
                        showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
                        break;
                    // Without a connection the user is told to retry; otherwise a loading tip
                    // opens and stays until a later callback in the presenter or download path
                    // closes it.
                    case 3101:
                        // 判断是否联网
                        if (!isNetworkConnected()) {
                            showTipDialog("请确保网络可用并重试", QMUITipDialog.Builder.ICON_TYPE_INFO, true);
                            return;
                        }
                        showTipDialog("下载离线包...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);
                        mPresenter.checkSimStatus();
                        break;
                    default:
                        showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_INFO, true);
                        break;
                }
            }
        }, LoadType.ZMI);
    }

    /**
     * 下载eSIM配置文件
     *
     * @param activationCode 激活码
     */
    private void downloadProfile(String activationCode) {
        // A null activation code is sent as an empty string.
        LPAInterface.INSTANCE.downloadProfile(mDataManager.getEid(),
            activationCode == null ? "" : activationCode,
            new LPAInterface.OnDownloadProfileListener() {
                @Override
                public void onProgress(long currentProgress, long totalProgress) {

                }

                @Override
                public void onDownloadProfile(int code, String msg, String data) {
                    Logger.d("code : %d msg : %s iccid : %s", code, msg, data);
                    dismissTipDialog();
                    // On code 1001 data is treated as the new profile's ICCID and installed with
                    // loadProfile, so setAPN later uses that ICCID; any other code shows the
                    // message.
                    if (code == 1001) {
                        loadProfile(mDataManager.getEid(), data);
                    } else {
                        showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
                    }
                }
            });
    }

    /**
     * 使用已下载的配置文件
     *
     * @param eid        电子卡ID
     * @param iccid      电子卡ICCID
     */
    private void changeProfile(final String eid, final String iccid) {
        // Enables a profile already on the device; success here is code 0, unlike loadProfile's
        // 1002.
        showTipDialog("正在启用上网卡...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);
        LPAInterface.INSTANCE.changeProfile(eid, iccid,
            new LPAInterface.OnChangeProfileListener() {
                @Override
                public void onProgress(long currentProgress, long totalProgress) {

                }

                @Override
                public void onChangeProfile(int code, String msg) {
                    dismissTipDialog();
                    switch (code) {
                        case 0:
                            roundButton.setText(ProfileStatus.ACTIVATED.getStatus());
                            roundButton.setEnabled(false);

                            syncStateList();

                            setAPN(iccid);
                            break;
                        case UiccException.CODE_DATA_ERROR:
                            showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
                            break;
                        default:
                            showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
                            break;
                    }
                }
            }, LoadType.ZMI);
    }

    /**
     * 同步LPA状态和本地配置文件状态
     */
    private void syncStateList() {
        // Shows no tip and only logs failures, so at startup the stored profiles stay on screen
        // when the device can't be read.
        LPAInterface.INSTANCE.getLoadedProfiles(mDataManager.getEid(),
            new LPAInterface.OnGetLoadedProfilesListener() {
                @Override
                public void onProgress(long currentProgress, long totalProgress) {

                }

                @Override
                public void onGetLoadedProfiles(int code, String msg, String data) {
                    if (code != 0) {
                        Logger.d(msg);
                        return;
                    }

                    Gson gson = new Gson();
                    Profiles[] profiles = gson.fromJson(data, Profiles[].class);

                    // Updates the button from the device's list before saving it, so a later
                    // notifyChanged from the table sees the same states.
                    notifyChanged(Arrays.asList(profiles));

                    // 更新本地配置文件信息
                    DbUtil.INSTANCE.getProfilesHelper().saveOrUpdate(profiles);
                }
            }, LoadType.ZMI);
    }

    /**
     * 选择网络配置文件
     *
     * @param iccid 电子卡ICCID
     */
    private void setAPN(String iccid) {
        showTipDialog("正在配置APN...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);
        // ICCID第3-4位为86时使用自动APN，否则使用自定义APN
        if (TextUtils.equals(iccid.substring(2, 4), "86")) {
            LPAInterface.INSTANCE.zmiUseAutoApn(new LPAInterface.OnChangeApnListener() {
                @Override
                public void onChangeApn(int code, String msg) {
                    Logger.d("code : %d msg : %s", code, msg);
                    dismissTipDialog();
                    // Code 0 tells the user the router must restart; 2002 shows the device
                    // message; other codes only close the tip.
                    switch (code) {
                        case 0:
                            showAlertDialog("提示",
                                "启用成功，重启ZMI随身路由器后生效",
                                "确定",
                                null,
                                null);
                            break;
                        case 2002:
                            showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_INFO, true);
                            break;
                    }
                }
            });
        } else {
            LPAInterface.INSTANCE.zmiUseCustomApn("globaldata",
                new LPAInterface.OnChangeApnListener() {
                    @Override
                    public void onChangeApn(int code, String msg) {
                        Logger.d("code : %d msg : %s", code, msg);
                        dismissTipDialog();
                        // Same handling as the automatic branch above.
                        switch (code) {
                            case 0:
                                showAlertDialog("提示",
                                    "启用成功，重启ZMI随身路由器后生效",
                                    "确定",
                                    null,
                                    null);
                                break;
                            case 2002:
                                showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_INFO, true);
                                break;
                        }
                    }
                });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the marquee's resources along with the view.
        marqueeView.releaseResources();
    }

}
