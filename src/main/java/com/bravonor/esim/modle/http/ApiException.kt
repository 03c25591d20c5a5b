/*
 * Exception whose message CommonSubscriber shows to the user as a failure tip.
 */
package com.bravonor.esim.modle.http

class ApiException(detailMessage: String) : Exception(detailMessage)
