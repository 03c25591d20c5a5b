/*
 * Pays for an order through WeChat in two signed steps. wechatPayUnifyOrder fills the
 * unified-order parameters, signs them with sign, posts them as XML and reads the XML answer with
 * FIELD. Only when both return_code and result_code are SUCCESS does it pass the prepay id on to
 * sendPayReq. sendPayReq signs a second, smaller parameter set around that prepay id and hands the
 * PayReq to the WeChat SDK.
 */
package com.bravonor.esim.modle.wxpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.NetworkUtils;
import com.bravonor.esim.BuildConfig;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Starts a WeChat app payment for an order; the WeChat app answers through WXPayEntryActivity.
 */
public class WechatPayTools {

    /** WeChat Pay's unified-order address; the system property esim.wxpay_url sets another. */
    private static final String UNIFIED_ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    /**
     * Matches one element with a CDATA value (group 2) or plain text (group 3), and the
     * backreference demands a matching close tag. The outer xml wrapper does not match when its
     * content starts with another element.
     */
    private static final Pattern FIELD = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))</\\1>", Pattern.DOTALL);
    /**
     * One client is shared by every call, so its connection pool and dispatcher threads are
     * reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Places the signed unified order of the model with WeChat's payment server off the main thread, then
     * signs a PayReq for the prepay id it answers and hands it to the WeChat app on the main thread.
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
        order.put("spbill_create_ip", NetworkUtils.getIPAddress(true));
        order.put("notify_url", System.getProperty("esim.base_url", BuildConfig.BASE_URL) + "gotell-store-rest/api/wxpayNotify");
        order.put("trade_type", "APP");
        // Signed last, while the map does not yet hold sign, so the signature covers every other
        // parameter but not itself.
        order.put("sign", sign(order, apiKey));
        Logger.d("wechat unified order : " + order);

        // Each value is wrapped in CDATA so characters such as & or < in body or detail stay text;
        // the elements follow the HashMap's order, not key order.
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : order.entrySet()) {
            xml.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></").append(e.getKey()).append('>');
        }
        Request request = new Request.Builder().url(System.getProperty("esim.wxpay_url", UNIFIED_ORDER_URL))
                .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), xml.append("</xml>").toString())).build();
        // enqueue returns at once, and both callbacks run on OkHttp's threads, not the main
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call is only logged; the caller is not told and no payment request
                // follows.
                Logger.e("wechat unified order failed : " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, String> answer = new HashMap<>();
                Matcher m = FIELD.matcher(response.body().string());
                while (m.find()) {
                    // Group 2 is null when the element held plain text, so group 3 is used
                    // instead; a repeated tag keeps its last value.
                    answer.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
                }
                Logger.d("wechat unified order answer : " + answer);
                // Any other answer, including a missing code, shows only in the log above.
                if ("SUCCESS".equals(answer.get("return_code")) && "SUCCESS".equals(answer.get("result_code"))) {
                    new Handler(Looper.getMainLooper()).post(() -> sendPayReq(context, appId, mchId, apiKey, answer.get("prepay_id")));
                }
            }
        });
    }

    private static void sendPayReq(Context context, String appId, String mchId, String apiKey, String prepayId) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = mchId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // A new nonce, not the one sent with the unified order.
        req.nonceStr = nonceStr();
        // Seconds, not milliseconds: 12345678 ms becomes "12345".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The signed names are lower-case and differ from the PayReq field names (partnerid for
        // partnerId, package for packageValue), so each entry is named by hand.
        Map<String, String> payParams = new HashMap<>();
        payParams.put("appid", req.appId);
        payParams.put("partnerid", req.partnerId);
        payParams.put("prepayid", req.prepayId);
        payParams.put("package", req.packageValue);
        payParams.put("noncestr", req.nonceStr);
        payParams.put("timestamp", req.timeStamp);
        req.sign = sign(payParams, apiKey);
        Logger.d("wechat pay request : " + payParams + " sign=" + req.sign);

        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        api.sendReq(req);
    }

    /**
     * WeChat Pay's MD5 sign: the non-empty params as key=value in key order, joined with '&',
     * then "&key=" and the API key; upper-case hex.
     */
    static String sign(Map<String, String> params, String apiKey) {
        // Keys sort in char-code order, and null or empty values are left out of the signed
        // string.
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (value != null && !value.isEmpty()) {
                sb.append(key).append('=').append(value).append('&');
            }
        }
        // Example: {b=2, a=1, c=""} with key K gives a=1&b=2&key=K, which is then hashed.
        sb.append("key=").append(apiKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so -1 prints as FF and 10 as 0A,
                // always two digits; the result is 32 upper-case hex characters.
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
