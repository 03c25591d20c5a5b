/*
 * Shows a full-screen splash, asks at runtime for storage, camera and phone-state permissions, and
 * then opens either the main or the login screen. Each onResume runs checkPermission, which either
 * requests the missing permissions under request code 1 or schedules mEntryRunnable two seconds
 * later on mEntryHandler. onRequestPermissionsResult asks again when a denied permission still has
 * a rationale, and otherwise schedules entry anyway. onPause removes the pending runnable, so
 * navigation only happens while the splash stays in front. The presenter is attached in setupView
 * and detached in relieveContract.
 */
package com.bravonor.esim.ui.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;
import com.bravonor.esim.ui.login.LoginActivity;
import com.bravonor.esim.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Splash page
 */
public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * Created with the activity, so it is bound to the main looper and runs the entry runnable on
     * the UI thread.
     */
    private final Handler mEntryHandler = new Handler();

    /**
     * Picks the next screen from the stored user id: any value other than -1L opens MainActivity,
     * and -1L opens LoginActivity. finish then removes the splash from the back stack in both
     * cases.
     */
    private final Runnable mEntryRunnable = () -> {
        if (mDataManager.getCurrentUserId() != -1L) {
            MainActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        finish();
    };

    @Inject
    SplashPresenter<SplashView> mPresenter;

    List<String> mPermissionList = new ArrayList<>();
    boolean mShowRequestPermission = true;

    /**
     * Checked in this order on every resume; the missing ones are requested in the same order.
     */
    public static final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

    @Override
    protected int attachLayoutRes() {
        // Sets the window to fullscreen as a side step of supplying the layout resource.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        return R.layout.activity_splash;
    }

    @Override
    protected void setupView() {
        mPresenter.onAttach(this);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void relieveContract() {
        mPresenter.onDetach();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending entry is dropped while the splash is not in front; onResume schedules it again.
        mEntryHandler.removeCallbacks(mEntryRunnable);
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Cleared first so that permissions granted since the last check are not requested again.
        mPermissionList.clear();//清空没有通过的权限
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        //申请权限
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            delayEntryPage();
        } else {//请求权限方法
            String[] missingPermissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // Request code 1 must match the check in onRequestPermissionsResult, otherwise the
            // result is ignored and entry is never scheduled.
            ActivityCompat.requestPermissions(SplashActivity.this, missingPermissions, 1);
        }
    }

    /**
     * 延迟两秒 进入主界面
     */
    private void delayEntryPage() {
        // Removing first keeps at most one pending entry. A second resume or result callback
        // therefore restarts the two-second wait instead of starting two activities.
        mEntryHandler.removeCallbacks(mEntryRunnable);
        mEntryHandler.postDelayed(mEntryRunnable, 2000);
    }

    /**
     * 运行时 权限处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 1 are handled; each denied permission is inspected in
        // turn.
        if (1 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//如果没有授予该权限就去提示用户请求
                    //返回false的只有两种情况 一种是第一次申请的时候  一种是点击了不再询问返回false
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        //第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
                        checkPermission();
                        // Returning stops the loop, so no entry is queued while the new request is
                        // pending. For example, denying the camera once leads straight back to
                        // checkPermission and the permission dialog.
                        return;
                    } else {
                        //点击了不再询问，告诉用户修改应用权限
                        mShowRequestPermission = false;
                    }
                }
            }
            // Reached when every permission was granted or no denied one has a rationale, so entry
            // goes ahead even with permissions still refused.
            delayEntryPage();
        }
    }
}
