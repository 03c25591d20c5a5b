/*
 * Immutable product record with price, data, SMS and voice allowances and validity days;
 * implementing Serializable lets Java serialization write whole instances.
 */
package com.bravonor.esim.modle.bean

import java.io.Serializable

data class Product(
    val count: Int,
    val parentId: Int,
    val displayName: String,
    val price: Float,
    val channelId: Int,
    val dataPackageType: Int,
    val dataVolume: Int,
    val description: String,
    val operator: Int,
    val productType: Int,
    val smsNum: Int,
    val validDays: Int,
    val voiceDuration: Int
): Serializable
