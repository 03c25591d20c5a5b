package com.bravonor.esim.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;
import com.bravonor.esim.modle.bean.AppVersion;
import com.bravonor.esim.service.UpdateService;
import com.bravonor.esim.ui.adapter.SectionsPagerAdapter;
import com.bravonor.esim.ui.store.StoreFragment;
import com.bravonor.esim.ui.support.SupportFragment;
import com.bravonor.esim.ui.usage.UsageFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity
    extends BaseActivity
    implements MainView {
  public static final String EXTRA_KEY_TODO = "todo";
  public static final String EXTRA_KEY_DATA = "data";
  public static final String ACTION_TODO_SHOW_REFUND_VIEW = "show_refund_view";
  public static final String ACTION_TODO_AWAKE_APP = "awake_app";
  @Inject
  MainPresenter<MainView> mPresenter;
  @BindView(R.id.container)
  ViewPager mViewPager;
  @BindView(R.id.tabs)
  TabLayout tabs;
  /**
   * The tab order fixes the positions: 0 is store, 1 is usage, 2 is support. onNewIntent relies on
   * index 1 being the usage tab.
   */
  private List<Fragment> fragments = new ArrayList<>(3);
  /**
   * Kept apart from the list so updateViews and onNewIntent can call it directly.
   */
  private UsageFragment usageFragment;
  /**
   * Time of the last back press that showed the exit toast; it is 0 until the first press.
   */
  private long mExitTime;

  public static void start(Context context) {
    Intent starter = new Intent(context, MainActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_main;
  }

  @Override
  protected void setupView() {
    // The presenter is attached first, because the two presenter calls at the end of this method
    // report back to this view.
    mPresenter.onAttach(this);
    StoreFragment storeFragment = StoreFragment.newInstance();
    usageFragment = UsageFragment.newInstance();
    SupportFragment supportFragment = SupportFragment.newInstance();
    fragments.add(0, storeFragment);
    fragments.add(1, usageFragment);
    fragments.add(2, supportFragment);
    // Create the adapter that will return a fragment for each of the three
    // primary sections of the activity.
    SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), this, fragments);
    // Set up the ViewPager with the sections adapter.
    mViewPager.setAdapter(mSectionsPagerAdapter);
    mViewPager.setCurrentItem(0, true);
    tabs.setupWithViewPager(mViewPager);
    // 检查版本更新
    mPresenter.checkAppVersion();
    // May start a profile download when the latest order's ICCID differs from the stored one.
    mPresenter.getLastOrder();
  }

  public void setCurrentItem(int position){
    mViewPager.setCurrentItem(position);
  }

  @Override
  protected void updateViews(boolean isRefresh) {
    if (isRefresh) {
      // Only a refresh reloads the usage tab; other calls do nothing here.
      usageFragment.update();
    }
  }

  @Override
  protected void relieveContract() {
    mPresenter.onDetach();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    String todo = intent.getStringExtra(EXTRA_KEY_TODO);
    String data = intent.getStringExtra(EXTRA_KEY_DATA);
    // Every new intent switches to the usage tab and refreshes it before the extras are read, even
    // when no extras are present.
    mViewPager.setCurrentItem(1, true);
    updateViews(true);
    if (!TextUtils.isEmpty(data)) {
      ToastUtils.showShort(data);
    }
    if (!TextUtils.isEmpty(todo)) {
      switch (todo) {
        case ACTION_TODO_SHOW_REFUND_VIEW:
          usageFragment.controlRefundView(true);
          break;
        case ACTION_TODO_AWAKE_APP:
          // Launches the app with this package name if it is installed; otherwise an alert asks
          // the user to install it and scan a code there.
          if (AppUtils.isAppInstalled("com.sinovatech.unicom.ui")) {
            AppUtils.launchApp("com.sinovatech.unicom.ui");
          }
          else {
            showAlertDialog(null, "请安装联通手机营业厅，点击右上角扫码，完成后续流程", "确定", null, null);
          }
          break;
      }
    }
  }

  @Override
  public void onAppUpdate(final AppVersion appVersion) {
    // An empty description falls back to a generic message. The listener starts UpdateService with
    // this version.
    showAlertDialog("版本升级",
        TextUtils.isEmpty(appVersion.getDescription()) ? "检测到新的版本" : appVersion.getDescription(),
        "取消", "下载", new QMUIDialogAction.ActionListener() {
          @Override
          public void onClick(QMUIDialog dialog, int index) {
            UpdateService.Companion.start(MainActivity.this, appVersion);
          }
        });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first event of a held key counts, so a long press cannot act as the two presses
    // exit() needs.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      exit();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public void exit() {
    // For example, with mExitTime at 0, a press at 10000 ms shows the toast and records 10000. A
    // press at 11500 ms, 1500 ms later, finishes the activity. A gap of exactly 2000 ms also
    // finishes, because the test is strictly greater.
    if ((System.currentTimeMillis() - mExitTime) > 2000) {
      Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
      mExitTime = System.currentTimeMillis();
    }
    else {
      finish();
    }
  }
}
