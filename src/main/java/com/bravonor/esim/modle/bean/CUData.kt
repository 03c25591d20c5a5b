/*
 * Immutable holder for a single activation code string, compared by value.
 */
package com.bravonor.esim.modle.bean

data class CUData(val activationCode: String)
