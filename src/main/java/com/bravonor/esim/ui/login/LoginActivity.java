/*
 * Runs the login screen, which takes an EID (typed in or scanned from a QR code), a phone number
 * and an SMS code. Tapping the SMS button checks the phone number, starts a 60-second countdown on
 * that button and asks the presenter to send a code. If sending fails, the countdown stops and the
 * button is restored. Tapping submit hides the keyboard, checks all three fields and calls the
 * presenter's login; on success a tip is shown, MainActivity opens and this activity finishes. The
 * scan icon starts CaptureActivity, and onActivityResult puts a successful scan into the EID
 * field.
 */
package com.bravonor.esim.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;
import com.bravonor.esim.ui.main.MainActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView {


    // UI references.
    @BindView(R.id.phone)
    EditText mPhoneView;
    @BindView(R.id.verification_code)
    EditText mVerificationCodeView;
    @BindView(R.id.login_form)
    ScrollView mLoginFormView;
    @BindView(R.id.sms_btn)
    TextView smsBtn;
    @BindView(R.id.et_eid)
    TextInputEditText mEidView;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @Inject
    LoginPresenter<LoginView> mPresenter;
    @BindView(R.id.submit_text)
    TextView mSubmitView;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.appbar)
    AppBarLayout mAppBar;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Created in setupView, which must run before any SMS tap or send failure, since both use it.
     */
    private TimeCounter timeCounter;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void setupView() {
        // Prepares the ZXing library with this activity before CaptureActivity can be started from
        // the scan icon.
        ZXingLibrary.initDisplayOpinion(this);
        setupToolBar(mToolBar, getString(R.string.action_login), false);
        mSubmitView.setVisibility(View.GONE);
        mPresenter.onAttach(this);
        // The countdown lasts 60000 ms and ticks every 1000 ms, so the button counts down for one
        // minute.
        timeCounter = new TimeCounter(smsBtn, 60000, 1000);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    protected void relieveContract() {
        mPresenter.onDetach();
    }

    private void attemptSMS() {
        mPhoneView.setError(null);

        // Store values at the time of the request.
        String phone = mPhoneView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(phone)) {
            mPhoneView.setError(getString(R.string.error_field_required));
            focusView = mPhoneView;
            cancel = true;
        } else if (!isPhoneValid(phone)) {
            mPhoneView.setError(getString(R.string.error_invalid_phone));
            focusView = mPhoneView;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The countdown starts before the request is sent; a failure report later stops it
            // through onSendSMSFailure.
            timeCounter.start();
            mPresenter.obtainValidation(phone);
        }
    }

    private void attemptLogin() {
        // Reset errors.
        mPhoneView.setError(null);
        mVerificationCodeView.setError(null);
        mEidView.setError(null);

        // Store values at the time of the login attempt.
        String phone = mPhoneView.getText().toString();
        String verificationCode = mVerificationCodeView.getText().toString();
        String eid = mEidView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid verification code, if the user entered one.
        if (!TextUtils.isEmpty(verificationCode) && !isVerificationCodeValid(verificationCode)) {
            mVerificationCodeView.setError(getString(R.string.error_invalid_password));
            focusView = mVerificationCodeView;
            cancel = true;
        }

        // Check for a valid phone number.
        if (TextUtils.isEmpty(phone)) {
            mPhoneView.setError(getString(R.string.error_field_required));
            focusView = mPhoneView;
            cancel = true;
        } else if (!isPhoneValid(phone)) {
            mPhoneView.setError(getString(R.string.error_invalid_phone));
            focusView = mPhoneView;
            cancel = true;
        }

        //check EID
        if (TextUtils.isEmpty(eid)) {
            mEidView.setError(getString(R.string.error_field_required));
            focusView = mEidView;
            cancel = true;
        } else if (!isEidValid(eid)) {
            mEidView.setError(getString(R.string.error_invalid_eid));
            focusView = mEidView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the
            // last form field with an error.
            focusView.requestFocus();
        } else {
            // The arguments are passed in the order eid, phone, verificationCode, not the order of the
            // form.
            mPresenter.login(eid, phone, verificationCode);
        }
    }

    private boolean isPhoneValid(String phone) {
        // Relies on the utility library's exact mobile-number check; any string it rejects is
        // reported as an invalid phone.
        return RegexUtils.isMobileExact(phone);
    }

    private boolean isVerificationCodeValid(String verificationCode) {
        // Needs at least four characters: "1234" passes and "123" fails.
        return verificationCode.length() > 3;
    }

    private boolean isEidValid(String eid) {
        return eid.length() > 0;
    }

    @OnClick({R.id.iv_scan, R.id.sms_btn, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                Intent intent = new Intent(LoginActivity.this, CaptureActivity.class);
                // Request code 0 is the value onActivityResult checks to find scanner results.
                startActivityForResult(intent, 0);
                break;
            case R.id.sms_btn:
                attemptSMS();
                break;
            case R.id.submit_btn:
                hideKeyboard();
                attemptLogin();
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        showTipDialog("登录成功", QMUITipDialog.Builder.ICON_TYPE_SUCCESS, true);
        // MainActivity is started before finish(), so the login screen leaves the back stack once
        // the new screen is launched.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onSendSMSFailure(String message) {
        showTipDialog(message, QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
        // cancel() does not call onFinish, so it is called by hand to re-enable the button and
        // restore its label.
        timeCounter.cancel();
        timeCounter.onFinish();
    }

    /**
     * <p>处理二维码扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only missing data or missing extras end the handling early.
        if (requestCode == 0) {
            if (data != null) {
                //处理扫描结果（在界面上显示）
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type: 1 = success, 2 = failure
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // The scanned text replaces anything already typed into the EID field.
                    mEidView.setText(result);
                } else if (bundle.getInt("result_type") == 2) {
                    showTipDialog("解析二维码失败", QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
                }
            }
        }
    }

    /**
     * CountDownTimer for sms
     */
    private static class TimeCounter extends CountDownTimer {

        /**
         * A weak reference keeps the running timer from holding the button, and with it the
         * activity, in memory; setText does nothing once the button is gone.
         */
        private WeakReference<TextView> weakText;

        TimeCounter(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakText = new WeakReference<>(textView);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down. For example, 59400 ms left shows "59S", and the button
            // stays disabled while the ticks run.
            setText(false, String.format(Locale.CHINA, "%dS", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            setText(true, "发送验证码");
        }

        private void setText(boolean enableState, String title) {
            if (weakText.get() != null) {
                weakText.get().setEnabled(enableState);
                weakText.get().setText(title);

            }
        }
    }
}
