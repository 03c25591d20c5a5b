/*
 * Integer codes 0 to 3 naming the steps and outcomes of a download and install.
 */
package com.bravonor.lpa.constants

const val READY_TO_DOWNLOAD = 0

const val READY_TO_WRITE_CARD = 1

const val SUCCESS_TO_INSTALL = 2

const val FAILED_TO_INSTALL = 3
