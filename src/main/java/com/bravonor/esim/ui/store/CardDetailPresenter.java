/*
 * Loads the products of a package, creates an order, pays it through Alipay or WeChat Pay, then
 * confirms the payment and starts an eSIM profile download. doPay stores the created order in the
 * static orderInfo, which aliPay, wechatPay and asyncQuery read afterwards, so those must run
 * after a successful doPay. The Alipay path runs payV2 on a worker thread and returns the result
 * map through mHandler, whose 9000 case calls asyncQuery. asyncQuery records the order's operator
 * and ICCID and chains into checkSimStatus, which reports to the view and downloads the profile.
 * Every request goes through the data manager with RxUtil's scheduler transformer, and its
 * Disposable is passed to subscribe.
 */
package com.bravonor.esim.ui.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.constants.Const;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.alipay.BizContent;
import com.bravonor.esim.modle.alipay.OrderInfoUtil2_0;
import com.bravonor.esim.modle.alipay.PayResult;
import com.bravonor.esim.modle.bean.Order;
import com.bravonor.esim.modle.bean.ProductList;
import com.bravonor.esim.modle.bean.SimStatus;
import com.bravonor.esim.modle.bean.User;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.modle.http.CommonSubscriber;
import com.bravonor.esim.modle.http.HttpResponse;
import com.bravonor.esim.modle.wxpay.WechatModel;
import com.bravonor.esim.modle.wxpay.WechatPayTools;
import com.bravonor.esim.ui.dialog.BottomDialog;
import com.bravonor.esim.util.CommonUtil;
import com.bravonor.esim.util.RxUtil;
import com.bravonor.lpa.LPAInterface;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

public class CardDetailPresenter<V extends CardDetailView> extends BasePresenter<V> {

    /**
     * Holds the order from the last successful createOrder. Being static, it is shared by every
     * presenter instance and outlives any one screen. aliPay, wechatPay and asyncQuery dereference
     * it, so they throw a NullPointerException if no order has been stored yet.
     */
    private static Order orderInfo;

    @Inject
    public CardDetailPresenter(AppDataManager mDataManager) {
        super(mDataManager);
    }

    /**
     * Loads the products of one package. A failed response is only logged, so the view keeps its
     * current list and gets no error callback.
     */
    public void getProductDetails(int pkgId) {
        Logger.d("package id : " + pkgId);
        Disposable disposable = getDataManager().getProductDetails(getDataManager().getCurrentUserId(), pkgId)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse<ProductList>>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse<ProductList> response) {
                        if (response.getSuccess()) {
                            getMvpView().showRecyclerView(response.getData().getProductList());
                        } else
                            Logger.d(response.getMessage());
                    }
                });

        subscribe(disposable);
    }

    /**
     * Creates an order for productId and, once the server returns it, starts the payment chosen in
     * BottomDialog.PAY_TYPE. A value other than 1 or 2 still creates the order but starts no
     * payment.
     */
    public void doPay(int productId, String activityId) {
        // The loading tip cannot be cancelled by the user; it is dismissed first thing in onNext.
        getMvpView().showTipDialog("创建订单...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);

        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("customerId", getDataManager().getCurrentUserId());
        jsonParam.addProperty("requestId", CommonUtil.INSTANCE.genRequestId());
        jsonParam.addProperty("productId", productId);
        jsonParam.addProperty("activityId", activityId);
        jsonParam.addProperty("orderType", "1");
        jsonParam.addProperty("token", Const.INSTANCE.getMD5_TOKEN());

        RequestBody params = RequestBody.create(Const.INSTANCE.getMEDIA_TYPE(), jsonParam.toString());
        // The MD5 signature covers the exact JSON text sent as the body followed by the channel
        // key. A property added to jsonParam after this point would make the body and the
        // signature disagree.
        String signature = EncryptUtils.encryptMD5ToString(jsonParam.toString() + Const.INSTANCE.getCHANNEL_KEY());

        Disposable disposable = getDataManager().createOrder(getDataManager().getUserName(), getDataManager().getPassword(), signature, params)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse<Order>>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse<Order> response) {
                        // Dismissed before branching, so the loading tip never stays over the
                        // payment screen or the failure tip.
                        getMvpView().dismissTipDialog();
                        if (response.getSuccess()) {
                            orderInfo = response.getData();
                            // 1 = Alipay, 2 = WeChat Pay
                            if (BottomDialog.PAY_TYPE == 1) {
                                aliPay();
                            } else if (BottomDialog.PAY_TYPE == 2) {
                                // Converts the price to hundredths, truncating toward zero: a
                                // price of 12.5 becomes 1250, which is passed on as the string
                                // "1250".
                                int amount = (int) (orderInfo.getPrice() * 100.0F);
                                wechatPay(amount);
                            }
                        } else {
                            getMvpView().showTipDialog(response.getMessage(), QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
                        }
                    }
                });

        subscribe(disposable);
    }

    private void wechatPay(int amount) {
        // The description falls back to the product name when the order has none.
        WechatModel wechatModel = new WechatModel(orderInfo.getOrderId(), String.valueOf(amount), orderInfo.getProductName(), orderInfo.getDescription() == null ? orderInfo.getProductName() : orderInfo.getDescription());
        // The view is cast to Context, so the attached view must be a Context, such as the hosting
        // activity.
        WechatPayTools.wechatPayUnifyOrder((Context) getMvpView(),
                "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_MCH_ID",
                "YOUR_WECHAT_API_KEY",
                wechatModel);
    }

    private void aliPay() {

        // Unlike the WeChat path, the price goes in as its plain decimal string, for example
        // "12.5", not in hundredths.
        BizContent content = new BizContent(
                orderInfo.getProductName(),
                orderInfo.getOrderId(),
                String.valueOf(orderInfo.getPrice()),
                "QUICK_MSECURITY_PAY");

        Gson gs = new Gson();
//         按照流程组装OrderInfo传json
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(gs.toJson(content));
//         组装sign
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String sign = OrderInfoUtil2_0.getSign(params, "YOUR_RSA_PRIVATE_KEY", true);
        // The final order string is the unsigned parameter string, then "&", then the sign part
        // built from the same params map.
        final String signedOrder = orderParam + "&" + sign;

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // posted to mHandler instead of touching the view from this thread.
        Runnable payRunnable = () -> {
            // PayTask is given the view cast to CardDetailActivity, so any other view type makes
            // this cast throw a ClassCastException on the worker thread.
            PayTask payTask = new PayTask((CardDetailActivity) getMvpView());
            Map<String, String> payResult = payTask.payV2(signedOrder, true);
            Logger.t("msp").i(payResult.toString());

            //将map转为Message
            Message msg = new Message();
            msg.obj = payResult;
            mHandler.sendMessage(msg);
        };

        new Thread(payRunnable).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                case "9000":
                    asyncQuery();
                    break;
                // 6001 is shown with an info icon as a cancelled payment; any status other than
                // 9000 or 6001 is shown as a failure.
                case "6001":
                    getMvpView().showTipDialog("支付取消", QMUITipDialog.Builder.ICON_TYPE_INFO, true);
                    break;
                default:
                    getMvpView().showTipDialog("支付失败", QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
                    break;
            }
        }
    };

    /**
     * Confirms a paid order with the server and needs orderInfo from doPay. On success it stores
     * the order's operator id and ICCID in the data manager, then passes the whole response to
     * checkSimStatus.
     */
    public void asyncQuery() {
        getMvpView().showTipDialog("支付结果确认中...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);
        // The query is sent at once; delay only postpones delivery of its result by one second.
        Disposable disposable = getDataManager().queryOrderById(getDataManager().getCurrentUserId(), orderInfo.getOrderId())
                .delay(1, TimeUnit.SECONDS)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse<Order>>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse<Order> response) {
                        if (response.getSuccess()) {
                            Order order = response.getData();
                            getDataManager().setEffectiveISP(order.getOperatorId());
                            getDataManager().setEffectiveICCID(order.getIccid());
                            checkSimStatus(response);
                        } else {
                            // A failed confirmation skips the SIM check and hands the failed
                            // response straight to the view.
                            getMvpView().onPayResultCallback(response);
                        }
                    }
                });

        subscribe(disposable);
    }

    /**
     * Sends the stored effective ICCID for the current customer. On success it overwrites the
     * stored ICCID and ISP with the server's values, saves the user to the local database and
     * notifies the view. A failed response goes to onError with its status code.
     */
    public void updateUserInfo() {
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("customerId", getDataManager().getCurrentUserId());
        jsonParam.addProperty("ICCID", getDataManager().getEffectiveICCID());
        RequestBody params = RequestBody.create(Const.INSTANCE.getMEDIA_TYPE(), jsonParam.toString());
        String signature = EncryptUtils.encryptMD5ToString(jsonParam.toString() + Const.INSTANCE.getCHANNEL_KEY());
        Disposable disposable = getDataManager().updateUserInfo(getDataManager().getUserName(), getDataManager().getPassword(), signature, params)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse<User>>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse<User> response) {
                        getMvpView().dismissTipDialog();
                        if (response.getSuccess()) {
                            User user = response.getData();
                            getDataManager().setEffectiveICCID(user.getIccid());
                            getDataManager().setEffectiveISP(user.getIsp());
                            DbUtil.INSTANCE.getUserHelper().saveOrUpdate(user);
                            getMvpView().onUserInfoUpdated(user);
                        } else {
                            getMvpView().onError(response.getStatusCode(), response.getMessage());
                        }
                    }
                });

        subscribe(disposable);
    }


    /**
     * Asks the server for the SIM state of the order's ICCID. The view gets onPayResultCallback
     * with the order response whether or not this check succeeds, and only a successful check
     * starts the profile download.
     */
    public void checkSimStatus(HttpResponse<Order> orderResponse) {
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("customerId", getDataManager().getCurrentUserId());
        jsonParam.addProperty("ICCID", orderResponse.getData().getIccid());
        RequestBody params = RequestBody.create(Const.INSTANCE.getMEDIA_TYPE(), jsonParam.toString());
        String signature = EncryptUtils.encryptMD5ToString(jsonParam.toString() + Const.INSTANCE.getCHANNEL_KEY());
        Disposable disposable = getDataManager().checkSimStatus(getDataManager().getUserName(), getDataManager().getPassword(), signature, params)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse<SimStatus>>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse<SimStatus> response) {
                        getMvpView().onPayResultCallback(orderResponse);
                        if (response.getSuccess()) {
                            SimStatus status = response.getData();
                            String activationCode = status.getActivationCode();

                            // A null activation code is passed as an empty string, so
                            // downloadProfile always receives a non-null code. The outcome arrives
                            // later on the listener, using the EID from the data manager.
                            LPAInterface.INSTANCE.downloadProfile(getDataManager().getEid(), activationCode == null ? "" : activationCode, new LPAInterface.OnDownloadProfileListener() {

                                @Override
                                public void onProgress(long progress, long total) {

                                }

                                @Override
                                public void onDownloadProfile(int code, String msg, String iccid) {
                                    Logger.d("onDownloadProfile > code : %d msg : %s iccid : %s", code, msg, iccid);
                                    // 1001 is success; this page may be gone by now, so a toast tells of a failure
                                    if (code != 1001) {
                                        ToastUtils.showShort("下载离线包失败 " + msg);
                                    }
                                }

                            });
                        } else {
                            Logger.e("checkSimStatus : " + response.getMessage());
                        }
                    }
                });

        subscribe(disposable);
    }

}
