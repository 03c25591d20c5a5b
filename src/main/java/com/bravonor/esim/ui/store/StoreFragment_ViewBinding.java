/*
 * Butter Knife binding for StoreFragment. The constructor looks up the three bound views inside
 * the source view and assigns them to the fragment's fields. unbind clears them, so the fragment
 * keeps no references to its destroyed views.
 */
package com.bravonor.esim.ui.store;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseFragment_ViewBinding;

public class StoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StoreFragment target;

  @UiThread
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws with the quoted field name if the id is missing from the layout or the view has
    // another type.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.mEmptyView = null;

    super.unbind();
  }
}
