/*
 * Base URLs for two HTTP endpoints, each ending in a slash.
 */
package com.bravonor.lpa.constants

const val DP_SERVICE_BASE_URL = "http://test.dp-host.example:8082/dp-service/"

const val ZMI_BASE_URL = "http://192.168.21.1/"
