/*
 * Immutable result of an audit: code, message, URI string and check count.
 */
package com.bravonor.esim.modle.bean

data class AuditResult(val code: Int,val message: String,val uriString: String,val checkTimes: Int)
