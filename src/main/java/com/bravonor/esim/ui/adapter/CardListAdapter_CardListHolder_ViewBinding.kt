/*
 * Sets a CardListHolder's cardView to the iv_card view in its row, and sets it back to null on
 * unbind.
 */
package com.bravonor.esim.ui.adapter

import android.support.annotation.UiThread
import android.view.View
import android.widget.ImageView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.bravonor.esim.R

class `CardListAdapter$CardListHolder_ViewBinding` @UiThread constructor(target: CardListAdapter.CardListHolder, source: View) : Unbinder {
  private var target: CardListAdapter.CardListHolder? = null

  init {
    this.target = target

    // If the layout has no iv_card, cardView stays null and the holder's init fails at cardView!!.
    target.cardView = Utils.findOptionalViewAsType(source, R.id.iv_card, "field 'cardView'", ImageView::class.java)
  }

  override fun unbind() {
    // A second unbind throws, because target was cleared by the first one.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null

    target.cardView = null
  }
}
