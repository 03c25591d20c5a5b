/*
 * Serves as the base for fragments that implement MvpView. It caches the inflated root view across
 * view recreation and loads data lazily. updateViews(false) runs once, the first time the fragment
 * is visible to the user and has a root view, whether that happens in onActivityCreated or
 * setUserVisibleHint. Dialogs, keyboard hiding and connectivity checks are delegated to the host
 * BaseActivity captured in onAttach. Pull-to-refresh follows the activity's logic, and
 * relieveContract runs each time the view is destroyed.
 */
package com.bravonor.esim.base

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.bravonor.esim.R
import com.bravonor.esim.modle.AppDataManager
import com.bravonor.esim.util.SwipeRefreshHelper

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlin.jvm.JvmField

abstract class BaseFragment : Fragment(),MvpView {
    @JvmField
    @BindView(R.id.swipe_refresh)
    var mSwipeRefresh : SwipeRefreshLayout? = null

    @Inject
    lateinit var mDataManager: AppDataManager
    /**
     * Kept after onDestroyView, so a later onCreateView returns the same view without binding
     * again or rerunning initViews.
     */
    var mRootView : View? = null

    /**
     * Guards the single first load and is never reset, so returning to the fragment does not
     * reload it.
     */
    private var mHasLoadedOnce = false

    /**
     * Assigned only when the host is a BaseActivity; otherwise every delegating method throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity : BaseActivity

    protected abstract fun attachLayoutRes() : Int

    protected abstract fun initViews()
    protected abstract fun updateViews(isRefresh: Boolean)
    protected abstract fun relieveContract()

    override fun isNetworkConnected(): Boolean {
        return mActivity.isNetworkConnected()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the members are set early in the lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if(context is BaseActivity) {
            mActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(mRootView == null) {
            // With a null parent, the root element's layout params are not resolved against the
            // container.
            mRootView = inflater.inflate(attachLayoutRes(), null)
            ButterKnife.bind(this, mRootView!!)
            initViews()
            initSwipeRefresh()
        }

        // 缓存的rootView需要判断是否已经添加parent
        val parent = mRootView!!.parent
        // A cached view can still belong to the container it was shown in before, and adding a
        // view that already has a parent throws IllegalStateException.
        if(parent is ViewGroup) {
            parent.removeView(mRootView)
        }

        return mRootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Covers a fragment that is already visible when created, because setUserVisibleHint may
        // run before any root view exists.
        if(userVisibleHint && mRootView != null && !mHasLoadedOnce) {
            mHasLoadedOnce = true
            updateViews(false)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Covers a fragment that becomes visible later; isVisible prevents loading while the
        // fragment is not actually shown.
        if(isVisibleToUser && isVisible && mRootView != null && !mHasLoadedOnce) {
            mHasLoadedOnce = true
            updateViews(false)
        }
    }

    override fun onDestroyView() {
        // Runs on every view destruction, even though mRootView is kept for reuse.
        relieveContract()
        super.onDestroyView()
    }

    private fun initSwipeRefresh() {
        if(mSwipeRefresh != null) {
            SwipeRefreshHelper.init(mSwipeRefresh!!,
                SwipeRefreshLayout.OnRefreshListener {
                    if (isNetworkConnected()) {
                        updateViews(true)
                    } else {
                        ToastUtils.showShort("没有可用的网络连接")
                        mSwipeRefresh!!.isRefreshing = false
                    }
                }
            )
        }
    }

    // 完成刷新
    override fun finishRefresh() {
        if(mSwipeRefresh != null) {
            mSwipeRefresh!!.isRefreshing = false
        }
    }

    override fun showTipDialog(msg : String?, iconType : Int?, isAutoDismiss : Boolean) {
        // The dialog belongs to the host activity, which also closes it in its own onStop.
        mActivity.showTipDialog(msg, iconType, isAutoDismiss)
    }

    override fun dismissTipDialog() {
        mActivity.dismissTipDialog()
    }

    override fun showAlertDialog(title : String?, message : String, negative : String?, positive : String?, listener : QMUIDialogAction.ActionListener?) {
        mActivity.showAlertDialog(title, message, negative, positive, listener)
    }

    override fun dismissAlertDialog() {
        mActivity.dismissAlertDialog()
    }

    // 收起键盘
    override fun hideKeyboard() {
        mActivity.hideKeyboard()
    }
}
