/*
 * Binds LoginActivity's fields and click handlers to views found under a source view, after the
 * base binding has run. The submit, SMS and scan views are kept in private fields so that unbind
 * can remove their listeners. Each listener is a DebouncingOnClickListener that forwards to the
 * activity's onClick, which switches on the view id. unbind nulls every bound field on the
 * activity, clears those three listeners and then releases the base binding. A second unbind
 * throws.
 */
package com.bravonor.esim.ui.login;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View submitButtonView;

  private View smsButtonView;

  private View scanButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the root, so the ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSubmitView = Utils.findRequiredViewAsType(source, R.id.submit_text, "field 'mSubmitView'", TextView.class);
    // findRequiredView and castView throw if the id is missing or the view is not a Button.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneView'", EditText.class);
    // mVerificationCodeView is the view with id verification_code; the password the form checks is the SMS
    // code.
    target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCodeView'", EditText.class);
    target.mLoginFormView = Utils.findRequiredViewAsType(source, R.id.login_form, "field 'mLoginFormView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.sms_btn, "field 'smsBtn' and method 'onClick'");
    target.smsBtn = Utils.castView(view, R.id.sms_btn, "field 'smsBtn'", TextView.class);
    smsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a TextInputEditText; the scan result is written into this view.
    target.mEidView = Utils.findRequiredViewAsType(source, R.id.et_eid, "field 'mEidView'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    scanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is nulled first, so this check stops a second unbind from touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitView = null;
    target.mSubmitBtn = null;
    target.mToolBar = null;
    target.mAppBar = null;
    target.mPhoneView = null;
    target.mVerificationCodeView = null;
    target.mLoginFormView = null;
    target.smsBtn = null;
    target.mEidView = null;
    target.ivScan = null;

    // Only the three views that received listeners need them removed; the other fields are plain
    // references.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    smsButtonView.setOnClickListener(null);
    smsButtonView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;

    super.unbind();
  }
}
