/*
 * Immutable value holder for one package's price, validity strings, operator, activation code and
 * ICCID.
 */
package com.bravonor.esim.modle.bean

data class Package(
    val price: Float,
    val productName: String,
    val productType: Int,
    val validFrom: String,
    val validTo: String,
    val operatorId: Int,
    val operatorName: String,
    val activationCode: String,
    val iccid: String
)
