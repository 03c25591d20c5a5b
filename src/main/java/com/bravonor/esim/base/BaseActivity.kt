/*
 * Provides a shared base for activities that implement MvpView. On creation it injects
 * dependencies, inflates the subclass layout, binds views, calls setupView, wires pull-to-refresh
 * and then calls updateViews(false) for the first load. Pull-to-refresh reruns updateViews(true)
 * only while the network is connected, and subclasses call finishRefresh to stop the spinner. Tip
 * and alert dialogs are kept in fields so they can be replaced or dismissed later. A lazily
 * created CompositeDisposable collects Rx subscriptions, which are disposed in onDestroy after
 * relieveContract.
 */
package com.bravonor.esim.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.annotation.LayoutRes
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager

import butterknife.BindView
import butterknife.ButterKnife

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.bravonor.esim.R
import com.bravonor.esim.modle.AppDataManager
import com.bravonor.esim.util.SwipeRefreshHelper

import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlin.jvm.JvmField

abstract class BaseActivity : AppCompatActivity(),MvpView {
    @JvmField
    @BindView(R.id.swipe_refresh)
    var mSwipeRefresh : SwipeRefreshLayout? = null

    /**
     * Set by AndroidInjection at the start of onCreate, so it can be read from setupView and
     * updateViews onward.
     */
    @Inject
    lateinit var mDataManager : AppDataManager
    /**
     * Stays null until the first subscribe call, which is why onDestroy uses a safe call.
     */
    protected var mCompositeDisposable : CompositeDisposable? = null

    /**
     * Bound to the main looper so the delayed tip-dialog dismissal runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds only the latest tip dialog; showTipDialog dismisses the previous one before
     * overwriting this reference.
     */
    private var tipDialog : QMUITipDialog? = null
    private var alertDialog : QMUIDialog? = null

    /**
     * Inflated by setContentView in onCreate before any binding takes place.
     */
    @LayoutRes
    protected abstract fun attachLayoutRes() : Int
    /**
     * Receives false for the first load from onCreate and true when the user pulls to refresh.
     */
    protected abstract fun updateViews(isRefresh : Boolean)
    /**
     * Runs after ButterKnife.bind, so bound views are already available.
     */
    protected abstract fun setupView()
    /**
     * Called first in onDestroy, before the collected subscriptions are disposed.
     */
    protected abstract fun relieveContract()

    override fun isNetworkConnected(): Boolean {
        return NetworkUtils.isConnected()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the members are set before anything the
        // superclass restores can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(attachLayoutRes())
        // Binding must follow setContentView because the views have to exist before they can be
        // found.
        ButterKnife.bind(this)
        setupView()
        initSwipeRefresh()
        updateViews(false)
    }

    override fun onDestroy() {
        relieveContract()
        mCompositeDisposable?.dispose()
        super.onDestroy()
    }

    // 初始化ToolBar
    fun setupToolBar(toolbar : Toolbar, title : String, isShowNavigation : Boolean) {
        // Tapping navigation closes the activity; when isShowNavigation is false the icon is
        // removed, so there is nothing to tap.
        toolbar.setNavigationOnClickListener {
            finish()
        }
        toolbar.title = title
        if(!isShowNavigation) {
            toolbar.navigationIcon = null
        }
    }

    // 初始化下拉刷新视图
    private fun initSwipeRefresh() {
        if(mSwipeRefresh != null) {
            SwipeRefreshHelper.init(mSwipeRefresh!!,
                SwipeRefreshLayout.OnRefreshListener {
                    // Offline pulls never reach updateViews, so no finishRefresh call would arrive
                    // to stop the spinner; the else branch shows a short toast and stops it here.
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
        // Safe to call from layouts without a refresh view, where it does nothing.
        if(mSwipeRefresh != null) {
            mSwipeRefresh!!.isRefreshing = false
        }
    }

    // 显示提示窗
    override fun showTipDialog(msg : String?, iconType : Int?, isAutoDismiss : Boolean) {
        // Closing the old dialog first prevents it from staying on screen once its reference is
        // overwritten.
        dismissTipDialog()
        // iconType must be non-null, because the !! assertion throws a NullPointerException
        // otherwise.
        tipDialog = QMUITipDialog.Builder(this@BaseActivity)
            .setIconType(iconType!!)
            .setTipWord(msg)
            .create()
        tipDialog!!.show()

        if(isAutoDismiss) {
            // The check reads the field when it runs, so it dismisses whichever tip dialog is
            // current 1500 ms after this call.
            handler.postDelayed({
                if(tipDialog != null && tipDialog!!.isShowing) {
                    tipDialog!!.dismiss()
                }
            }, 1500)
        }
    }

    override fun onStop() {
        super.onStop()

        // Only the tip dialog is closed when the activity stops; the alert dialog is left as it
        // is.
        if(tipDialog != null) {
            if(tipDialog!!.isShowing) {
                tipDialog!!.dismiss()
            }
        }
    }

    // 关闭提示窗
    override fun dismissTipDialog() {
        if(tipDialog != null) {
            if(tipDialog!!.isShowing) {
                tipDialog!!.dismiss()
            }
        }
    }

    // 显示警告窗
    override fun showAlertDialog(title : String?, message : String, negative : String?, positive : String?, listener : QMUIDialogAction.ActionListener?) {
        val builder = QMUIDialog.MessageDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
        // The negative button is added only for non-empty text, and it does nothing beyond closing
        // the dialog.
        if(!TextUtils.isEmpty(negative)) {
            builder.addAction(negative) {
                    dialog, index ->
                dialog.dismiss()
            }
        }
        // The positive button is added only when a listener is given; with no listener and empty
        // negative text, the dialog has no buttons.
        if(listener != null) {
            builder.addAction(0, positive, 0, listener)
        }
        // A previous alert is not dismissed here; only the newest one stays reachable through
        // dismissAlertDialog.
        alertDialog = builder.show()
    }

    // 隐藏警告窗
    override fun dismissAlertDialog() {
        if(alertDialog != null) {
            if (alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
        }
    }

    // 收起键盘
    override fun hideKeyboard() {
        // With no focused view, no window token is available and the call does nothing.
        val view = currentFocus
        if(view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // 订阅后台任务
    protected fun subscribe(subscription : Disposable) {
        if(mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(subscription)
    }
}
