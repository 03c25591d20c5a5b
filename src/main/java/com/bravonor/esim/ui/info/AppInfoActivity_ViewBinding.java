/*
 * Binds AppInfoActivity's fields and click handlers to views found under a source view, after the
 * base binding has run. Each clickable item is kept in a private field so that unbind can remove
 * its listener. The check-version item gets a listener but no field on the activity. Every
 * listener is a DebouncingOnClickListener that forwards to onViewClicked, which switches on the
 * view id. unbind nulls the activity's fields, clears the listeners and then lets the base class
 * clean up.
 */
package com.bravonor.esim.ui.info;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity_ViewBinding;

public class AppInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppInfoActivity target;

  private View itemWebsiteView;

  private View itemServiceView;

  private View itemProtocolView;

  private View checkVersionView;

  @UiThread
  public AppInfoActivity_ViewBinding(AppInfoActivity target) {
    // The window's decor view is used as the root, so the ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppInfoActivity_ViewBinding(final AppInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has the wrong type.
    target.submitText = Utils.findRequiredViewAsType(source, R.id.submit_text, "field 'submitText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_website, "field 'itemWebsite' and method 'onViewClicked'");
    target.itemWebsite = Utils.castView(view, R.id.item_website, "field 'itemWebsite'", RelativeLayout.class);
    itemWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_service, "field 'itemService' and method 'onViewClicked'");
    target.itemService = Utils.castView(view, R.id.item_service, "field 'itemService'", RelativeLayout.class);
    itemServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_user_protocol, "field 'item_protocol' and method 'onViewClicked'");
    target.item_protocol = Utils.castView(view, R.id.item_user_protocol, "field 'item_protocol'", RelativeLayout.class);
    itemProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckResultView = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mCheckResultView'", TextView.class);
    // Only a listener is attached here; the activity reads this item only through its id in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.item_check_version, "method 'onViewClicked'");
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitText = null;
    target.toolbar = null;
    target.versionName = null;
    target.itemWebsite = null;
    target.itemService = null;
    target.item_protocol = null;
    target.mCheckResultView = null;

    itemWebsiteView.setOnClickListener(null);
    itemWebsiteView = null;
    itemServiceView.setOnClickListener(null);
    itemServiceView = null;
    itemProtocolView.setOnClickListener(null);
    itemProtocolView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
