/*
 * Immutable pair of a code and a timeout, both held as strings.
 */
package com.bravonor.esim.modle.bean

data class ValidationResult(val code: String, val timeout: String) {

}
