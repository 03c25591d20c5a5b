/*
 * Sets a GroupViewHolder's tv_title, radio_btn and electronic_card_item to the matching views in
 * the inflated group row, and sets them back to null on unbind. Any id missing from the layout
 * leaves its field null; for radio_btn, the holder's init then throws at radio_btn!!. The target
 * reference is dropped on unbind.
 */
package com.bravonor.esim.ui.adapter

import android.support.annotation.UiThread
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.bravonor.esim.R

class `ExpandableListAdapter$GroupViewHolder_ViewBinding` @UiThread constructor(target: ExpandableListAdapter.GroupViewHolder, source: View) : Unbinder {
    private var target: ExpandableListAdapter.GroupViewHolder? = null

    init {
        this.target = target

        target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView::class.java)
        // radio_btn is the only one of these fields that the holder dereferences with !! in init,
        // so this lookup has to succeed.
        target.radio_btn = Utils.findOptionalViewAsType(source, R.id.radio_btn, "field 'radio_btn'", RadioButton::class.java)
        target.electronic_card_item = Utils.findOptionalViewAsType(source, R.id.electronic_card_item, "field 'electronic_card_item'", RelativeLayout::class.java)
    }

    override fun unbind() {
        // A second unbind throws IllegalStateException, because target is already null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.tv_title = null
        target.radio_btn = null
        target.electronic_card_item = null
    }
}
