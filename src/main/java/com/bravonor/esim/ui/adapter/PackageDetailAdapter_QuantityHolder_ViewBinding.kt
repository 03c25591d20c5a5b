/*
 * Attaches the views of one QuantityHolder row. The constructor looks up each view by id in the
 * row and stores it in the holder's fields, and unbind later sets those fields back to null. A
 * binding can be released only once.
 */
package com.bravonor.esim.ui.adapter

import android.support.annotation.UiThread
import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.bravonor.esim.R

class `PackageDetailAdapter$QuantityHolder_ViewBinding` @UiThread constructor(
        target: PackageDetailAdapter.QuantityHolder, source: View) : Unbinder {
    private var target: PackageDetailAdapter.QuantityHolder? = target

    init {
        // These lookups are optional: an id missing from the layout leaves the field null instead
        // of failing here.
        target.orderBtn = Utils.findOptionalViewAsType(source,
                R.id.order_btn, "field 'orderBtn'", Button::class.java)
        target.nameView = Utils.findOptionalViewAsType(source, R.id.tv_price,
                "field 'nameView'", TextView::class.java)
        target.mQuantityView = Utils.findOptionalViewAsType(source,
                R.id.quantity, "field 'mQuantityView'", TextView::class.java)
        target.mDescView = Utils.findOptionalViewAsType(source,
                R.id.description, "field 'mDescView'", TextView::class.java)
        target.mSpecialView = Utils.findOptionalViewAsType(source,
                R.id.special_offers, "field 'mSpecialView'", TextView::class.java)
        target.itemView = source.findViewById<View>(R.id.item_view)
    }

    override fun unbind() {
        // A second call finds the target already null and throws. The reference is dropped before
        // the holder's fields are nulled.
        val target = this.target ?: throw IllegalStateException("Bindings already" +
                " cleared.")
        this.target = null

        target.orderBtn = null
        target.nameView = null
        target.mQuantityView = null
        target.mDescView = null
        target.mSpecialView = null
        target.itemView = null
    }
}
