/*
 * Binds RefundActivity's views by id and routes clicks on the submit text to onClick through a
 * debouncing listener. The one-argument constructor binds against the window's decor view. unbind
 * clears the fields and the listener and works only once, since a second call finds target null
 * and throws.
 */
package com.bravonor.esim.ui.biz.refund;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity_ViewBinding;

public class RefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundActivity target;

  /**
   * Keeps the submit view so unbind can remove its click listener.
   */
  private View view7f09015e;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, with a message naming the field
    // and method that depend on it.
    view = Utils.findRequiredView(source, R.id.submit_text, "field 'submitText' and method 'onClick'");
    target.submitText = Utils.castView(view, R.id.submit_text, "field 'submitText'", TextView.class);
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitText = null;
    target.toolbar = null;
    target.etName = null;
    target.etPhone = null;

    view7f09015e.setOnClickListener(null);
    view7f09015e = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
