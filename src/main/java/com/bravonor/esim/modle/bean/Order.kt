package com.bravonor.esim.modle.bean

/**
 * 订单
 */
data class Order(val orderId: String,
                 val createTime: Long,
                 val price: Float,
                 val productId: Int,
                 val productName: String,
                 val dataVolume: Int,
                 val operatorId: Int,
                 val iccid: String,
                 val description: String,
                 /**
                  * 订单支付状态
                  */
                 val paymentStatus: Int)
