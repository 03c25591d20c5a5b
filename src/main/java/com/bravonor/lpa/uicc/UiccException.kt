/*
 * Runtime exception carrying an integer code with its message, plus named code constants running
 * from 3001 to 3006.
 */
package com.bravonor.lpa.uicc

/**
 * Extends RuntimeException, so throwers need no declaration and callers may branch on code.
 */
class UiccException(val code: Int, message: String) : RuntimeException(message) {

    /**
     * Appends the code, e.g. "com.bravonor.lpa.uicc.UiccException: msg (ERROR CODE: 3006)".
     */
    override fun toString(): String {
        return super.toString() + " (ERROR CODE: $code)"
    }

    companion object {
        const val CODE_EID_NOT_MATCH = 3001
        const val CODE_DATA_ERROR = 3002
        const val CODE_WRONG_DATA_FORMAT = 3003
        const val CODE_INIT_BLE_ERROR = 3004
        const val CODE_BLE_DISCONNECTED = 3005
        const val CODE_EMPTY_RESPONSE = 3006
    }
}
