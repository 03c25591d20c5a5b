/*
 * Wrapper holding ProductDetail entries under the productList field.
 */
package com.bravonor.esim.modle.bean

data class ProductList(
    val productList: List<ProductDetail>
)
