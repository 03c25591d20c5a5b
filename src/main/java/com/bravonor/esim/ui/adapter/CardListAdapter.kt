/*
 * Shows operator images in a RecyclerView, one per row, and passes taps on an image to a listener.
 * updateData replaces the backing list and redraws every row; setData only replaces it, so the
 * caller must notify the adapter itself. Each stored image URL is URL-decoded before Picasso loads
 * it with a placeholder.
 */
package com.bravonor.esim.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.orhanobut.logger.Logger
import com.bravonor.esim.R
import com.bravonor.esim.modle.bean.OperatorList
import com.squareup.picasso.Picasso
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.jvm.JvmField

class CardListAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The adapter keeps its own copy, so later changes to the caller's list are not seen until the
     * next setData.
     */
    private val mData=ArrayList<OperatorList.Operator>()
    private var mListener:OnItemClickListener?=null
    private val context:Context = context

    fun updateData(data:List<OperatorList.Operator>){
        setData(data)
        notifyDataSetChanged()
    }

    /**
     * Passing null leaves the list empty.
     */
    fun setData(data:List<OperatorList.Operator>?){
        mData.clear()
        data?.let {
            mData.addAll(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.product_list_item,parent,false)
        return CardListHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // CardListHolder is the only holder type created here, so this check always matches.
        if(holder is CardListHolder){
            holder.apply {
                var imgUrl:String = ""
                try{
                    // The stored URL is percent-encoded; for example "a%20b" decodes to "a b", and
                    // a "+" also becomes a space.
                    imgUrl = URLDecoder.decode(mData[position].imgUrl, "UTF-8")
                }catch (e : UnsupportedEncodingException){
                    Logger.e(e,e.message)
                }
                Logger.d(imgUrl)
                // When a holder is recycled, a new request for the same ImageView replaces the
                // earlier one, so a stale image does not land in a reused row.
                Picasso.with(context)
                        .load(imgUrl)
                        .noFade()
                        .placeholder(R.drawable.ic_placeholder)
                        .into(cardView)
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Declared inner so that onClick can read the adapter's mListener.
     */
    inner class CardListHolder(itemView:View):RecyclerView.ViewHolder(itemView),View.OnClickListener{
        @BindView(R.id.iv_card)
        @JvmField
        var cardView:ImageView?=null

        init{
            ButterKnife.bind(this,itemView)
            // Only the image takes clicks, not the rest of the row.
            cardView!!.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // setOnItemListener must be called before any image is tapped, since mListener!!
            // throws otherwise.
            mListener!!.onItemClick(view,adapterPosition)
        }
    }

    fun setOnItemListener(onItemClickListener: OnItemClickListener){
        mListener=onItemClickListener
    }

    interface OnItemClickListener{
        fun onItemClick(view:View,position:Int)
    }
}
