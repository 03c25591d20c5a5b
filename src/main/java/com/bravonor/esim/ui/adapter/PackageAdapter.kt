/*
 * Shows a list of products as checkable name cells and tracks one selected index. updateData
 * replaces the whole list and resets the selection to the first cell. A tap moves the selection,
 * redraws every cell and then reports the tapped product to the registered listener.
 */
package com.bravonor.esim.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import com.bravonor.esim.R
import com.bravonor.esim.modle.bean.Product

/**
 * The packages of an operator, one cell each; the tapped one is checked. The first is checked at
 * the start, because its details are the ones loaded first.
 */
class PackageAdapter(private val mContext: Context) : RecyclerView.Adapter<PackageAdapter.PackageHolder>() {

    private val mData: MutableList<Product> = arrayListOf()
    private var mListener: OnItemClickListener? = null
    /**
     * Index of the checked cell; with an empty list it points at no cell, so nothing shows as
     * checked.
     */
    private var mSelected = 0

    fun updateData(data: List<Product>?) {
        mData.clear()
        // A null list is treated as empty.
        data?.let { mData.addAll(it) }
        mSelected = 0
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_package, parent, false)
        return PackageHolder(view)
    }

    override fun onBindViewHolder(holder: PackageHolder, position: Int) {
        holder.nameView.text = mData[position].displayName
        holder.nameView.isChecked = position == mSelected
    }

    override fun getItemCount(): Int = mData.size

    inner class PackageHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val nameView: CheckedTextView = itemView.findViewById<CheckedTextView>(R.id.tv_package_name)!!

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val position = adapterPosition
            // NO_POSITION comes back while the adapter is being refreshed, and such a tap is
            // ignored.
            if (position == RecyclerView.NO_POSITION) return
            mSelected = position
            // The whole list is redrawn because the cell checked before must lose its check.
            notifyDataSetChanged()
            // The listener hears of the tap only after the selection has moved; without one, the
            // tap just changes the check.
            mListener?.onPackageItemClick(position, mData[position])
        }
    }

    fun setOnItemListener(onItemClickListener: OnItemClickListener) {
        this.mListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onPackageItemClick(position: Int, item: Product)
    }
}
