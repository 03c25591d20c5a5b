/*
 * Binds UsageFragment's annotated fields to views under a root view and wires clicks. The
 * constructor looks up each id and fails when a required view is missing or has the wrong type;
 * order_btn, card_manage_item and round_btn also get a DebouncingOnClickListener that calls
 * target.onClick. unbind reverses this by nulling every field and removing the three listeners,
 * and may run only once per binding.
 */
package com.bravonor.esim.ui.usage;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseFragment_ViewBinding;
import com.bravonor.esim.ui.custom.MarqueeTextView;

public class UsageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UsageFragment target;

  /**
   * Holds the order_btn view so unbind can remove its listener; the next two fields do the same
   * for card_manage_item and round_btn.
   */
  private View view2131296495;

  private View view2131296323;

  private View view2131296554;

  @UiThread
  public UsageFragment_ViewBinding(final UsageFragment target, View source) {
    // The base class binds its own views before these fields are set.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id isn't found or the view isn't the declared type,
    // naming the field in the message.
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.currentPkgName = Utils.findRequiredViewAsType(source, R.id.current_pkg_name, "field 'currentPkgName'", TextView.class);
    // Clickable views are fetched untyped, kept in a field, then cast, so one reference serves
    // both the target field and the later listener removal.
    view = Utils.findRequiredView(source, R.id.order_btn, "field 'orderBtn' and method 'onClick'");
    target.orderBtn = Utils.castView(view, R.id.order_btn, "field 'orderBtn'", Button.class);
    view2131296495 = view;
    // Repeat clicks that arrive before the debouncer re-enables are dropped, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_manage_item, "field 'cardManageItem' and method 'onClick'");
    target.cardManageItem = Utils.castView(view, R.id.card_manage_item, "field 'cardManageItem'", RelativeLayout.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyView'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeTextView.class);
    target.usageView = Utils.findRequiredViewAsType(source, R.id.usage_view, "field 'usageView'", LinearLayout.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.middleContainer = Utils.findRequiredViewAsType(source, R.id.middle_container, "field 'middleContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.round_btn, "field 'roundButton' and method 'onClick'");
    target.roundButton = Utils.castView(view, R.id.round_btn, "field 'roundButton'", QMUIRoundButton.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsageFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemain = null;
    target.tvUsed = null;
    target.tvTotal = null;
    target.currentPkgName = null;
    target.orderBtn = null;
    target.cardManageItem = null;
    target.mEmptyView = null;
    target.swipeRefresh = null;
    target.marqueeView = null;
    target.usageView = null;
    target.tvRefund = null;
    target.middleContainer = null;
    target.roundButton = null;

    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;

    // Base bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
