package com.bravonor.esim.modle.wxpay;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Starts a WeChat app payment for an order; the WeChat app answers through WXPayEntryActivity.
 */
public class WechatPayTools {

    /**
     * Signs the unified order of the model and hands a PayReq for it to the WeChat app.
     * The unified order itself is a request to WeChat's payment server, which can't be reached
     * from here, so it is only logged, and the PayReq is built from the model directly with the
     * order id as its prepay id (the server would answer a prepay id of its own).
     */
    public static void wechatPayUnifyOrder(Context context, String appId, String mchId, String apiKey, WechatModel model) {
        Map<String, String> order = new HashMap<>();
        order.put("appid", appId);
        order.put("mch_id", mchId);
        order.put("nonce_str", nonceStr());
        order.put("body", model.getName());
        order.put("detail", model.getDetail());
        order.put("out_trade_no", model.getOrderId());
        order.put("total_fee", model.getAmountFen());
        order.put("trade_type", "APP");
        order.put("sign", sign(order, apiKey));
        Logger.d("wechat unified order : " + order);

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = mchId;
        req.prepayId = model.getOrderId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> payParams = new HashMap<>();
        payParams.put("appid", req.appId);
        payParams.put("partnerid", req.partnerId);
        payParams.put("prepayid", req.prepayId);
        payParams.put("package", req.packageValue);
        payParams.put("noncestr", req.nonceStr);
        payParams.put("timestamp", req.timeStamp);
        req.sign = sign(payParams, apiKey);

        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        api.sendReq(req);
    }

    /**
     * WeChat Pay's MD5 sign: the non-empty params as key=value in key order, joined with '&',
     * then "&key=" and the API key; upper-case hex.
     */
    static String sign(Map<String, String> params, String apiKey) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (value != null && !value.isEmpty()) {
                sb.append(key).append('=').append(value).append('&');
            }
        }
        sb.append("key=").append(apiKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String nonceStr() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
