/*
 * Runtime exception that carries an integer error code with its message, and toString appends that
 * code. The companion's codes count up from 2101, giving 2101, 2102 and 2103, plus 2199.
 */
package com.bravonor.lpa.http.dp

/**
 * Dp业务的异常
 */
class DpException(
    val code: Int,
    message: String
) : RuntimeException(message) {
    override fun toString(): String {
        return super.toString() + " (ERROR CODE: " + code + ")"
    }

    companion object {
        const val CODE_FAILED_TO_DOWN_PROFILE = 2101
        const val CODE_FAILED_TO_FETCH_PREPARE_DOWN = CODE_FAILED_TO_DOWN_PROFILE + 1
        const val CODE_FAILED_TO_NOTIFY = CODE_FAILED_TO_DOWN_PROFILE + 2
        const val CODE_UNKNOWN_DP_ERROR = 2199
    }
}
