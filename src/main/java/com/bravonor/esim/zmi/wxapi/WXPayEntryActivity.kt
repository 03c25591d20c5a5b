/*
 * Hosts the WeChat payment callback: setupView attaches the injected presenter, builds the WeChat
 * API and hands the launching intent to it, which calls back onReq or onResp on this activity.
 * Every payment outcome other than success shows a toast and closes the screen. A successful
 * payment instead asks the presenter to query, and the CardDetailView callbacks then carry the
 * flow. A successful order result triggers a user-info refresh, and the refreshed user decides
 * which screen opens next. The presenter is attached in setupView and detached in relieveContract,
 * and every use of it in between relies on that order.
 */
package com.bravonor.esim.zmi.wxapi

import android.content.Intent
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.bravonor.esim.BuildConfig
import com.bravonor.esim.base.BaseActivity
import com.bravonor.esim.modle.bean.Order
import com.bravonor.esim.modle.bean.ProductDetail
import com.bravonor.esim.modle.bean.User
import com.bravonor.esim.modle.http.HttpResponse
import com.bravonor.esim.ui.biz.realname.RealNameActivity
import com.bravonor.esim.ui.biz.verify.VerifyActivity
import com.bravonor.esim.ui.main.MainActivity
import com.bravonor.esim.ui.store.CardDetailPresenter
import com.bravonor.esim.ui.store.CardDetailView
import com.bravonor.esim.zmi.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import javax.inject.Inject

import kotlin.jvm.JvmField

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler, CardDetailView {
    /**
     * Injected presenter; every call on it uses !!, so injection must have happened before
     * setupView runs or the first call throws.
     */
    @JvmField
    @Inject
    var mPresenter: CardDetailPresenter<CardDetailView>? = null
    /**
     * Set in setupView; onNewIntent dereferences it with !!, so it relies on setupView having run
     * first.
     */
    var api: IWXAPI? = null

    override fun attachLayoutRes() = R.layout.layout_empty_loading

    override fun setupView() {
        mPresenter!!.onAttach(this)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // Passes the launching intent's WeChat payload to this handler, which ends in onReq or
        // onResp.
        api!!.handleIntent(intent, this)
    }

    override fun updateViews(isRefresh: Boolean) {}

    override fun relieveContract() {
        mPresenter!!.onDetach()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps later intent reads in step with the payload handled
        // just below.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

//微信发送请求到第三方应用时，会回调到该方法
    override fun onReq(req: BaseReq) {
        Logger.d("onReq transaction : ${req.transaction}" )
    }

    override fun onResp(baseResp: BaseResp) {
        Logger.d("onPayFinish, errCode = ${baseResp.errCode}")
        Logger.d("onResp transaction : ${baseResp.transaction}" )
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when {
                // Only this branch leaves the activity open, handing over to the presenter instead
                // of finishing.
                baseResp.errCode == BaseResp.ErrCode.ERR_OK -> {
                    mPresenter!!.asyncQuery()
                }
                baseResp.errCode == BaseResp.ErrCode.ERR_COMM -> {
                    ToastUtils.showShort("支付失败")
                    finish()
                }
                baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    ToastUtils.showShort("取消支付")
                    finish()
                }
                else -> {
                    ToastUtils.showShort("支付失败")
                    finish()
                }
            }
        } else {
            ToastUtils.showShort("发生了一些错误")
            finish()
        }
    }

    override fun showRecyclerView(productDetails: List<ProductDetail>) {

    }

    override fun onError(statusCode: Int, message: String) {

    }

    override fun onPayResultCallback(payResult: HttpResponse<Order>) {
        if (payResult.success) {
            mPresenter!!.updateUserInfo()
        } else {
            // On failure the screen shows a fail dialog and is not finished here.
            showTipDialog(payResult.message, QMUITipDialog.Builder.ICON_TYPE_FAIL, true)
        }
    }

    override fun onUserInfoUpdated(user: User) {
        finishRefresh()

        // For one build flavor the identity routing below is skipped, and the main screen opens
        // with its wake-up action.
        if (TextUtils.equals(BuildConfig.FLAVOR, "unicom")) {
            startActivity(Intent(this, MainActivity::class.java).putExtra(MainActivity.EXTRA_KEY_TODO, MainActivity.ACTION_TODO_AWAKE_APP))
            finish()
            return
        }

        val idValidateResult = user.idValidateResult
        val intent = Intent()
        // Example: result 1002 opens RealNameActivity, 0 opens VerifyActivity, and any unlisted
        // value such as 5 opens MainActivity.
        when (idValidateResult) {
            1001, 1002 -> {
                intent.setClass(this, RealNameActivity::class.java)
            }
            0, 1003 -> {
                intent.setClass(this, VerifyActivity::class.java)
            }
            else -> {
                intent.setClass(this, MainActivity::class.java)
            }
        }
        startActivity(intent)
        finish()
    }
}
