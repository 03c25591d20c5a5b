/*
 * Lists operators with their products; serializing an Operator also needs serializable Product
 * elements.
 */
package com.bravonor.esim.modle.bean

import java.io.Serializable

data class OperatorList(val operatorList: List<Operator>){
        data class Operator(val operatorId: Int,val operatorName: String?,val imgUrl: String?,val products: List<Product>): Serializable
}
