/*
 * Immutable package offer detail with total price, quantity, description, countries held as one
 * string, and a nested list of special offers.
 */
package com.bravonor.esim.modle.bean

data class ProductDetail(
    val totalPrice: Float,
    val quantity: Int,
    val packageId: Int,
    val displayName: String,
    val description: String,
    val specialOffers: List<SpecialOffer>,
    val countries: String
) {
    data class SpecialOffer(
        val activityId: Int,
        val activityName: String,
        val description: String,
        val type: Int
    )
}
