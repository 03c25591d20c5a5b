/*
 * Binds FeedbackActivity's six view fields under a source view and sends clicks on the submit view
 * to its onClick method. The submit view is also kept in its own field, so unbind can clear both
 * the fields and that listener.
 */
package com.bravonor.esim.ui.feed;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  private View submitTextView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no explicit source, views are looked up under the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // The submit view is first looked up without a type, because the same view fills the submit
    // field and also receives the listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.submit_text, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit_text, "field 'submit'", TextView.class);
    submitTextView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.checkBox = null;
    target.submit = null;
    target.recycler = null;
    target.toolbar = null;

    // Removing the listener stops the view from calling back into the unbound activity.
    submitTextView.setOnClickListener(null);
    submitTextView = null;

    super.unbind();
  }
}
