/*
 * Binds VerifyActivity's annotated fields to views found in its layout and wires the submit button
 * to onClick, then undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as the search root, and the base binding runs first. Each lookup is required, so a
 * missing view id throws while binding instead of leaving a null field.
 */
package com.bravonor.esim.ui.biz.verify;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity_ViewBinding;

public class VerifyActivity_ViewBinding extends BaseActivity_ViewBinding {

  private VerifyActivity target;

  /**
   * Keeps the submit button so unbind can remove its click listener.
   */
  private View view2131296605;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.submitText = Utils
        .findRequiredViewAsType(source, R.id.submit_text, "field 'submitText'",
            TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    view2131296605 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbar = Utils
        .findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'",
        EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'",
        Spinner.class);
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.submitText = null;
    target.mSubmitBtn = null;
    target.toolbar = null;
    target.etName = null;
    target.etId = null;
    target.spinner = null;

    view2131296605.setOnClickListener(null);
    view2131296605 = null;

    super.unbind();
  }
}
