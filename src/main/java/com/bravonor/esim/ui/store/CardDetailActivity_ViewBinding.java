package com.bravonor.esim.ui.store;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity_ViewBinding;

/**
 * Looks up the three views of CardDetailActivity by id on construction and clears them on unbind.
 * The one-argument constructor searches the window's decor view, while the two-argument form
 * accepts any root. findRequiredViewAsType fails when a view is missing or has another type.
 */
public class CardDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardDetailActivity target;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target, View source) {
    // The base bindings are made first, so the base class fields are set before these.
    super(target, source);

    this.target = target;

    target.mProductView = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'mProductView'", RecyclerView.class);
    target.mMonthsView = Utils.findRequiredViewAsType(source, R.id.recycler_months, "field 'mMonthsView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'cardView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardDetailActivity target = this.target;
    // unbind works only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductView = null;
    target.mMonthsView = null;
    target.cardView = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}
