/*
 * Shows a list of ProductDetail entries as RecyclerView rows, each with a name, formatted price,
 * description and a space-joined line of special offer names. updateData replaces the list and
 * redraws every row. QuantityHolder binds its views with ButterKnife and handles taps itself. A
 * tap on the row opens a dialog listing the item's countries. A tap on the order button passes the
 * position and item to the listener set through setOnItemListener.
 */
package com.bravonor.esim.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.bravonor.esim.R
import com.bravonor.esim.modle.bean.ProductDetail
import com.bravonor.esim.ui.store.CardDetailActivity

import kotlin.jvm.JvmField

class PackageDetailAdapter(private val mContext: Context) : RecyclerView.Adapter<PackageDetailAdapter.QuantityHolder>() {

    /**
     * The adapter's own list of rows. setData clears and refills it, so later adds or removes on
     * the caller's list do not reach the adapter.
     */
    private val mData: MutableList<ProductDetail> = arrayListOf()
    private var mListener: OnItemClickListener? = null

    fun updateData(data: List<ProductDetail>) {
        setData(data)
        notifyDataSetChanged()
    }

    /**
     * This does not notify the RecyclerView, so a notify call must follow it. A null list leaves
     * the adapter empty.
     */
    fun setData(data: List<ProductDetail>?) {
        mData.clear()
        data?.let { mData.addAll(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuantityHolder {
        val view = LayoutInflater.from(parent.context).inflate(R
                .layout.item_section_quantity, parent,
                false)
        return QuantityHolder(view)
    }

    override fun onBindViewHolder(holder: QuantityHolder, position: Int) {
        // Destructuring here goes by position, so it depends on the order of ProductDetail's
        // component functions. Reordering that class's properties would silently change which
        // value lands in each variable.
        val (price, _, _, name, description, specialOffers) = mData[position]

        holder.nameView!!.text = name
        holder.orderBtn!!.isSelected = true

        holder.mQuantityView!!.text = String.format(mContext.getString(R.string
                        .rmb), price)
        holder.mDescView!!.text = description

        // For offers named A and B this builds "A B " with a trailing space. An empty offer list
        // gives an empty string, which hides the offers view below.
        val offerNames = StringBuilder()
        for (i in 0 until specialOffers.size) {
            if (i < specialOffers.size) {
                offerNames.append("").append(specialOffers[i].activityName).append(" ")
            } else if (i == specialOffers.size) {
                offerNames.append("").append(specialOffers[i].activityName)
            }
        }

        if (TextUtils.isEmpty(offerNames.toString())) {
            holder.mSpecialView!!.visibility = View.GONE
        } else {
            holder.mSpecialView!!.visibility = View.VISIBLE
            holder.mSpecialView!!.text = offerNames.toString()
        }
    }

    override fun getItemCount(): Int = mData.size

    inner class QuantityHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View
    .OnClickListener {

        @BindView(R.id.order_btn) @JvmField var orderBtn: Button? = null
        @BindView(R.id.tv_price) @JvmField var nameView: TextView? = null
        @BindView(R.id.quantity) @JvmField var mQuantityView: TextView? = null
        @BindView(R.id.description) @JvmField var mDescView: TextView? = null
        @BindView(R.id.special_offers) @JvmField var mSpecialView: TextView? = null
        @BindView(R.id.item_view) @JvmField var itemView: View? = null

        init {
            ButterKnife.bind(this, itemView)
            orderBtn!!.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        // A row tap shows the countries only when they are not empty. It casts the context to
        // CardDetailActivity, so the adapter must be created from that activity. Every click then
        // rebinds all rows.
        override fun onClick(v: View) {
            val detail = mData[adapterPosition]
            when (v.id) {
                R.id.item_view ->
                    if (!TextUtils.isEmpty(detail.countries)) {
                        (mContext as CardDetailActivity).showAlertDialog(detail
                                .displayName, detail.countries, "确定", null, null)
                    }

                R.id.order_btn -> {
                    if (mListener != null) {
                        mListener!!.onQuantityItemClick(adapterPosition, detail)
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    fun setOnItemListener(onItemClickListener: OnItemClickListener) {
        this.mListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onQuantityItemClick(position: Int, productDetail: ProductDetail)
    }
}
