/*
 * Lists operator packages as groups, each with a radio button, and shows each group's packages as
 * children with name and validity; every group is forced open when drawn. Tapping a group's radio
 * button stores that operator and ICCID in DataManager as the effective ones, returns the operator
 * name to the hosting Activity through setResult, and finishes it. groupList and childList run in
 * parallel: child list i holds the packages of group i.
 */
package com.bravonor.esim.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bravonor.esim.R
import com.bravonor.esim.modle.DataManager
import com.bravonor.esim.modle.bean.Package
import kotlin.jvm.JvmField

class ExpandableListAdapter(private val mContext: Context, private val mDataManager: DataManager, private val mExpandableListView: ExpandableListView) : BaseExpandableListAdapter() {
    private val groupList = ArrayList<Package>()
    /**
     * It must hold at least as many entries as groupList, because getChildrenCount indexes it by
     * group position.
     */
    private val childList = ArrayList<List<Package>>()
    /**
     * Group whose radio button was tapped last; -1 means none.
     */
    private var clickPosition = -1

    fun updateData(groupList: List<Package>, childList: List<List<Package>>) {
        setData(groupList, childList)
        notifyDataSetChanged()
    }

    fun setData(groupList: List<Package>, childList: List<List<Package>>) {
        this.groupList.clear()
        this.childList.clear()
        // If either list is empty, both stay empty, so no group is shown without its child list.
        if (groupList.size > 0 && childList.size > 0) {
            this.groupList.addAll(groupList)
            this.childList.addAll(childList)
        }
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childList[groupPosition].size
    }

    /**
     * The group item is the operator name string, not the Package itself.
     */
    override fun getGroup(groupPosition: Int): Any {
        return groupList[groupPosition].operatorName
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childList[groupPosition][childPosition]
    }

    /**
     * Ids are plain positions and change whenever the data changes, which is why hasStableIds
     * returns false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, view: View?, viewGroup: ViewGroup): View {
        var convertView = view
        val holder: GroupViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_group_item, viewGroup, false)
            holder = GroupViewHolder(convertView!!)
            convertView.tag = holder
        } else {
            holder = convertView.tag as GroupViewHolder
        }

        holder.apply {
            tv_title!!.text = groupList[groupPosition].operatorName
            // The tag carries the group position to onClick, because recycled views can show a
            // different group each time.
            radio_btn!!.tag = groupPosition
            // A group is checked if it was tapped last or, by the check below, if its operatorId
            // equals the effective ISP; with clickPosition -1, only the effective group shows
            // checked.
            radio_btn!!.isChecked = groupPosition == clickPosition
            if (groupList[groupPosition].operatorId == mDataManager.getEffectiveISP()) {
                radio_btn!!.isChecked = true
            }
        }

        // groups are always shown expanded
        if (!isExpanded) {
            // Expanding causes another draw in which isExpanded is true, so this call stops
            // repeating once the group is open.
            mExpandableListView.expandGroup(groupPosition)
        }

        return convertView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, view: View?, viewGroup: ViewGroup): View {
        val convertView: View
        val holder: ChildViewHolder
        if (view == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_card_list_item, viewGroup, false)
            holder = ChildViewHolder()
            holder.tv_name = convertView.findViewById(R.id.tv_name)
            holder.tv_expire = convertView.findViewById(R.id.tv_expire)
            holder.tv_state = convertView.findViewById(R.id.tv_state)
            convertView.tag = holder

        } else {
            convertView = view
            holder = convertView.tag as ChildViewHolder
        }
        // Destructuring picks Package's 2nd, 4th and 5th component functions, so it depends on the
        // order of Package's properties.
        val (_, packageName, _, packageValidity, packageValidityEnd) = childList[groupPosition][childPosition]
        holder.tv_name!!.text = packageName
        // Null or empty validity shows the inactive text; otherwise the range shows as
        // "start~end", e.g. "A~B".
        if (TextUtils.isEmpty(packageValidity)) {
            holder.tv_expire!!.text = mContext.getString(R.string.inactive)
        } else {
            holder.tv_expire!!.text = String.format("有效期：%s~%s", packageValidity, packageValidityEnd)
        }
        return convertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Inner so that onClick can change clickPosition and read groupList and mDataManager.
     */
    inner class GroupViewHolder(view: View) : View.OnClickListener {

        @BindView(R.id.tv_title)
        @JvmField
        var tv_title: TextView? = null
        @BindView(R.id.radio_btn)
        @JvmField
        var radio_btn: RadioButton? = null
        @BindView(R.id.electronic_card_item)
        @JvmField
        var electronic_card_item: RelativeLayout? = null

        init {
            ButterKnife.bind(this, view)
            radio_btn!!.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // This is set before the ICCID check, so it changes even when the tap is then ignored.
            clickPosition = v.tag as Int
            val operatorId = groupList[clickPosition].operatorId
            val iccId = groupList[clickPosition].iccid
            if (TextUtils.equals(iccId, mDataManager.getEffectiveICCID())) {//如果选择的与当前激活套餐一致，则不做处理
                return
            }
            // Both values are stored before the refresh so that the redraw checks the new group.
            mDataManager.setEffectiveISP(operatorId)
            mDataManager.setEffectiveICCID(iccId)
            notifyDataSetChanged()
            val intent = Intent()
            // mContext must be an Activity, or the casts below throw. The result code 0 equals
            // Activity.RESULT_CANCELED, so the caller has to read the "effective_operator" extra
            // rather than test for RESULT_OK.
            intent.putExtra("effective_operator", groupList[clickPosition].operatorName)
            (mContext as Activity).setResult(0, intent)
            (mContext as Activity).finish()
        }
    }


    /**
     * Filled by findViewById in getChildView rather than by ButterKnife.
     */
    private class ChildViewHolder {
        internal var tv_name: TextView? = null
        internal var tv_expire: TextView? = null
        internal var tv_state: TextView? = null
    }
}
