/*
 * Binds the activity's four view fields by id with ButterKnife and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument one
 * runs the base binding first, then resolves each required view, which fails if an id is missing
 * or has another type. unbind works only once: a second call throws because target is already
 * null.
 */
package com.bravonor.esim.ui.biz.manage;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity_ViewBinding;

public class CardManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardManageActivity target;

  @UiThread
  public CardManageActivity_ViewBinding(CardManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardManageActivity_ViewBinding(CardManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.submitText = Utils.findRequiredViewAsType(source, R.id.submit_text, "field 'submitText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.expandListView = Utils.findRequiredViewAsType(source, R.id.expand_list_view, "field 'expandListView'", ExpandableListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    CardManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitText = null;
    target.toolbar = null;
    target.expandListView = null;
    target.emptyView = null;

    // Parent bindings are cleared last, after this class has released its own fields.
    super.unbind();
  }
}
