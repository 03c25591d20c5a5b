package com.bravonor.esim.modle.bean

/**
 * 最新订单信息
 */
data class LastOrder(val activationCode: String,val iccid: String,val orderTime: Long)
