/*
 * Profile states, each pairing a text label with a numeric code from 0 to 2.
 */
package com.bravonor.esim.constants

enum class ProfileStatus(status: String, statusCode: Int) {

    INACTIVE("激活", 0), ACTIVATED("已启用", 1), NOT_ACTIVATED("启用", 2);

    //setter && getter
    var status: String = status
        /**
         * Enum entries are single shared instances, so a change through this setter is seen by
         * every user of the entry.
         */
        internal set

    var statusCode: Int = statusCode
        internal set
}
