/*
 * ButterKnife binding for SupportFragment that finds its views in the inflated layout, stores them
 * in the fragment's fields and routes clicks on the about, FAQ and feedback items to onClick.
 * unbind undoes all of this.
 */
package com.bravonor.esim.ui.support;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseFragment_ViewBinding;

public class SupportFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SupportFragment target;

  private View itemFeedbackView;

  private View itemFaqView;

  private View itemAboutView;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.item_feedback, "field 'itemFeedback' and method 'onClick'");
    target.itemFeedback = view;
    itemFeedbackView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_faq, "field 'itemFaq' and method 'onClick'");
    target.itemFaq = view;
    itemFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    target.mEidView = Utils.findRequiredViewAsType(source, R.id.tv_eid, "field 'mEidView'", TextView.class);
    // The about item has only a click binding and no fragment field, so its view is kept here just
    // to clear the listener on unbind.
    view = Utils.findRequiredView(source, R.id.item_about, "method 'onClick'");
    itemAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SupportFragment target = this.target;
    // A second unbind fails fast instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFeedback = null;
    target.itemFaq = null;
    target.mPhoneView = null;
    target.mEidView = null;

    itemFeedbackView.setOnClickListener(null);
    itemFeedbackView = null;
    itemFaqView.setOnClickListener(null);
    itemFaqView = null;
    itemAboutView.setOnClickListener(null);
    itemAboutView = null;

    super.unbind();
  }
}
