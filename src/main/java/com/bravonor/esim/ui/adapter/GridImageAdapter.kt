package com.bravonor.esim.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bravonor.esim.R
import com.luck.picture.lib.entity.LocalMedia
import com.squareup.picasso.Picasso

import java.io.File

/**
 * The chosen pictures, each with a delete button, and after them an "add" cell while fewer than
 * the maximum are chosen. The list given to setList is changed in place when a picture is deleted.
 */
class GridImageAdapter(private val mContext: Context, private val mOnAddPicClickListener: OnAddPicClickListener)
    : RecyclerView.Adapter<GridImageAdapter.ImageHolder>() {

    private var list: MutableList<LocalMedia> = arrayListOf()
    private var selectMax = 9

    fun setList(list: MutableList<LocalMedia>) {
        this.list = list
    }

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    override fun getItemCount(): Int = if (list.size < selectMax) list.size + 1 else list.size

    override fun getItemViewType(position: Int): Int = if (position == list.size) TYPE_ADD else TYPE_PICTURE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false)
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            // A recycled picture cell may still have a load under way into this view.
            Picasso.with(mContext).cancelRequest(holder.imageView)
            holder.imageView.setImageResource(android.R.drawable.ic_menu_add)
            holder.imageView.scaleType = ImageView.ScaleType.CENTER
            holder.deleteView.visibility = View.GONE
            holder.imageView.setOnClickListener { mOnAddPicClickListener.onAddPicClick() }
            return
        }
        val media = list[position]
        // The compressed file when there is one, else the cropped one, else the original.
        val path = when {
            media.isCompressed -> media.compressPath
            media.isCut -> media.cutPath
            else -> media.path
        }
        holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Picasso.with(mContext)
                .load(File(path.orEmpty()))
                .fit()
                .centerCrop()
                .into(holder.imageView)
        holder.imageView.setOnClickListener(null)
        holder.deleteView.visibility = View.VISIBLE
        holder.deleteView.setOnClickListener {
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION && index < list.size) {
                list.removeAt(index)
                // A full grid gets its "add" cell back, so the whole grid is redrawn.
                notifyDataSetChanged()
            }
        }
    }

    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.iv_picture)!!
        val deleteView: ImageView = itemView.findViewById<ImageView>(R.id.iv_delete)!!
    }

    interface OnAddPicClickListener {
        fun onAddPicClick()
    }

    companion object {
        private const val TYPE_ADD = 1
        private const val TYPE_PICTURE = 2
    }
}
