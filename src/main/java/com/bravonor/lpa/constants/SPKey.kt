/*
 * String keys for a key-value store; each must stay distinct so that one entry never overwrites
 * another.
 */
package com.bravonor.lpa.constants

const val KEY_ICCID = "iccid"

const val KEY_PREPARE_DOWN_RESULT = "prepareDownResult"

const val KEY_PREPARE_DOWN_APDU = "prepareDownApdu"

const val KEY_PROFILE_APDU = "profileApdu"

const val KEY_INSTALL_RESULT = "installResult"

const val KEY_STATE = "lpa-state"
