/*
 * Pages a fixed set of three prebuilt fragments, with tab titles from string resources. Pages that
 * leave the window are hidden rather than removed, and they are shown again when they return. Each
 * fragment therefore stays attached to the manager.
 */
package com.bravonor.esim.ui.adapter

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

import com.bravonor.esim.R

class SectionsPagerAdapter(fm: FragmentManager, private val mContext: Context,
                           private val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {
    private val fm: FragmentManager = fm

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return fragments[position].also {
            // Each call hands out the same prebuilt instance and replaces its arguments with a
            // bundle holding its page index under "id".
            val bundle = Bundle()
            bundle.putInt("id", position)
            it.arguments = bundle
        }
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        //得到缓存的fragment
        val fragment = super.instantiateItem(container, position) as Fragment
        fm.beginTransaction().show(fragment).commit()// 显示Fragment
        return fragment
    }

    /**
     * This does not call super, so the fragment is only hidden, not detached.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = fragments[position]
        fm.beginTransaction().hide(fragment).commit()// 隐藏fragment
    }

    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        0 -> mContext.getString(R.string.tab_1)
        1 -> mContext.getString(R.string.tab_2)
        2 -> mContext.getString(R.string.tab_3)
        else -> null
    }

    /**
     * The count is fixed at three, so the fragments list needs at least three entries.
     */
    override fun getCount(): Int = 3
}
