/*
 * Carries the four order fields, each set once by the constructor. Gson writes every field under
 * the name in its @SerializedName, so renaming a Java field leaves the JSON keys as they are.
 */
package com.bravonor.esim.modle.alipay;

import com.google.gson.annotations.SerializedName;

/**
 * The biz_content of an Alipay app payment, written as JSON with Gson.
 */
public class BizContent {

    @SerializedName("subject")
    private final String subject;
    @SerializedName("out_trade_no")
    private final String outTradeNo;
    /**
     * The amount is kept as text, so Gson writes it as a JSON string exactly as the caller
     * formatted it.
     */
    @SerializedName("total_amount")
    private final String totalAmount;
    @SerializedName("product_code")
    private final String productCode;

    public BizContent(String subject, String outTradeNo, String totalAmount, String productCode) {
        this.subject = subject;
        this.outTradeNo = outTradeNo;
        this.totalAmount = totalAmount;
        this.productCode = productCode;
    }
}
