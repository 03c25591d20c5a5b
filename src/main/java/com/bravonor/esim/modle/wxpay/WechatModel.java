package com.bravonor.esim.modle.wxpay;

/**
 * What WeChat Pay is asked to charge: the order id, the amount in fen, a name and a detail line.
 */
public class WechatModel {

    private final String orderId;
    private final String amountFen;
    private final String name;
    private final String detail;

    public WechatModel(String orderId, String amountFen, String name, String detail) {
        this.orderId = orderId;
        this.amountFen = amountFen;
        this.name = name;
        this.detail = detail;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAmountFen() {
        return amountFen;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
