/*
 * Immutable record of one SIM's channel, identifiers, numeric status, bind time and activation
 * code.
 */
package com.bravonor.esim.modle.bean

data class SimStatus(
    val channelId: Int,
    val iccid: String,
    val msisdn: String,
    val imsi: String,
    val status: Int,
    val bindDate: Long,
    val activationCode: String
)
