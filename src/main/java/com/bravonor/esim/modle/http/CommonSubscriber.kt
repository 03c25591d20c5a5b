/*
 * Base RxJava subscriber for network calls that turns any error into feedback on an MvpView,
 * leaving onNext to subclasses. onError takes one path in order: a fixed message given at
 * construction wins over every error type; otherwise an ApiException shows its own message, an
 * HTTP 403 asks the user to sign in again, and anything else is only logged. Confirming the 403
 * dialog clears the stored user and profile data and opens LoginActivity. After any of these
 * paths, finishRefresh is called on the view unless the subscriber was built with isShowErrorState
 * false.
 */
package com.bravonor.esim.modle.http

import android.content.Intent
import android.text.TextUtils
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.bravonor.esim.base.BaseActivity
import com.bravonor.esim.base.BaseFragment
import com.bravonor.esim.base.MvpView
import com.bravonor.esim.modle.db.DbUtil
import com.bravonor.esim.ui.login.LoginActivity
import io.reactivex.subscribers.ResourceSubscriber
import retrofit2.HttpException

abstract class CommonSubscriber<T> : ResourceSubscriber<T> {

    /**
     * Receives the dialogs and the refresh call; when null, onError returns at once and does not
     * even call finishRefresh.
     */
    private var mView: MvpView? = null
    /**
     * When non-empty, this message replaces whatever the error carries, including the 403 re-login
     * dialog.
     */
    private var mErrorMsg: String? = null
    /**
     * Defaults to true; when false, onError never calls finishRefresh.
     */
    private var isShowErrorState = true

    protected constructor(view: MvpView?) {
        this.mView = view
    }

    protected constructor(view: MvpView?, isShowErrorState: Boolean) {
        this.mView = view
        this.isShowErrorState = isShowErrorState
    }

    protected constructor(view: MvpView?, errorMsg: String) {
        this.mView = view
        this.mErrorMsg = errorMsg
    }

    protected constructor(view: MvpView?, errorMsg: String, isShowErrorState: Boolean) {
        this.mView = view
        this.mErrorMsg = errorMsg
        this.isShowErrorState = isShowErrorState
    }

    override fun onError(e: Throwable) {
        if (null == mView) {
            return
        }
        if (!TextUtils.isEmpty(mErrorMsg)) {
            mView?.showTipDialog(mErrorMsg, QMUITipDialog.Builder.ICON_TYPE_FAIL, true)
        } else if (e is ApiException) {
            Logger.e("ApiException : msg : %s", e.message)
            mView?.showTipDialog(e.message, QMUITipDialog.Builder.ICON_TYPE_FAIL, true)
        } else if (e is HttpException) {
            val errorCode = e.code()
            Logger.e("HttpException : code = " + errorCode + " message : " + e.message)
            // Only 403 gets a dialog; any other HTTP code is logged and the user sees nothing.
            if (errorCode == 403) {
                //Token 失效
                mView?.showAlertDialog("提示", "登录失效，请重新登录",
                        null,
                        "重新登录",
                        QMUIDialogAction.ActionListener { dialog, index ->
                            // 删除数据库中的用户信息
                            DbUtil.getUserHelper().deleteAll()
                            // Both stores are cleared inside the button listener, so dismissing
                            // the dialog any other way keeps the stored data.
                            DbUtil.getProfilesHelper().deleteAll()

                            // The view's type decides which Activity is finished: the view itself,
                            // or the fragment's host. Any other MvpView gets its data cleared but
                            // no navigation.
                            if (mView is BaseActivity) {
                                val act = mView as BaseActivity?
                                act?.startActivity(Intent(act, LoginActivity::class.java))
                                act?.finish()
                            } else if (mView is BaseFragment) {
                                val fragment = mView as BaseFragment?
                                fragment?.activity?.startActivity(Intent(fragment?.activity, LoginActivity::class.java))
                                fragment?.activity?.finish()
                            }
                        })
            }
        } else {
            Logger.e(e, e.message)
        }

        if (isShowErrorState) {
            mView?.finishRefresh()
        }
    }

    /**
     * Nothing to do on completion; results arrive through the subclass's onNext.
     */
    override fun onComplete() {

    }
}
