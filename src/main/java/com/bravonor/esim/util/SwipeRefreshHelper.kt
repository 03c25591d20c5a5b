/*
 * Configures SwipeRefreshLayout widgets through static calls, and the class itself can never be
 * instantiated. Both init overloads set the same four colors and the refresh listener. The
 * AppBarLayout overload also ties whether swiping is enabled to the bar's offset. enableRefresh
 * and controlRefresh do nothing when given a null layout.
 */
package com.bravonor.esim.util

import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout

class SwipeRefreshHelper private constructor() {
    init {
        // Any attempt to construct an instance fails, including through reflection.
        throw AssertionError()
    }

    companion object {
        fun init(refreshLayout: SwipeRefreshLayout, appBar: AppBarLayout, listener: SwipeRefreshLayout.OnRefreshListener) {
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light)
            refreshLayout.setOnRefreshListener(listener)
            // Refreshing is only possible while the app bar is fully expanded
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                run {
                    // The offset is 0 when the bar is fully expanded and negative as it collapses,
                    // so a value of -40 disables swiping.
                    refreshLayout.isEnabled = verticalOffset >= 0
                }
            })

        }

        fun init(refreshLayout: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener) {
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light)
            refreshLayout.setOnRefreshListener(listener)
        }

        fun enableRefresh(refreshLayout: SwipeRefreshLayout?, isEnable: Boolean) {
            refreshLayout?.isEnabled = isEnable
        }

        fun controlRefresh(refreshLayout: SwipeRefreshLayout?, isRefresh: Boolean) {
            refreshLayout?.let {
                // The state is written only when it changes, so repeated calls with the same value
                // do nothing.
                if (isRefresh != refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = isRefresh
                }
            }
        }
    }


}
