/*
 * App-wide constants: push credentials, login-state codes, the JSON media type, and two mutable
 * keys filled by the init block.
 */
package com.bravonor.esim.constants

import okhttp3.MediaType

object Const {

    const val APP_ID = "YOUR_MIPUSH_APP_ID"
    const val APP_KEY= "YOUR_MIPUSH_APP_KEY"

    //登录状态
    const val LOGOUT = 0
    const val LOGIN_BY_PHONE_EID = 1
    const val LOGIN_BY_EID = 2
    const val LOGIN_BY_PHONE = 3

    /**
     * Empty until the init block runs on first access to Const; const vals such as APP_ID are
     * inlined and do not trigger that access.
     */
    var MD5_TOKEN = ""
    var CHANNEL_KEY = ""

    val MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8")

    // Select the keys for the channel this build was made for
    init {
        // The subject is a fixed literal, so only the first branch ever assigns; the first two
        // branches set identical values.
        when("20000043") {
            "20000043" -> {
                MD5_TOKEN = "YOUR_MD5_TOKEN_1"
                CHANNEL_KEY = "YOUR_CHANNEL_KEY_1"
            }
            "20000048" -> {
                MD5_TOKEN = "YOUR_MD5_TOKEN_1"
                CHANNEL_KEY = "YOUR_CHANNEL_KEY_1"
            }
            "20000041" -> {
                MD5_TOKEN = "YOUR_MD5_TOKEN_2"
                CHANNEL_KEY = "YOUR_CHANNEL_KEY_2"
            }
            "20000056" -> {
                MD5_TOKEN = "YOUR_MD5_TOKEN_3"
                CHANNEL_KEY = "YOUR_CHANNEL_KEY_3"
            }
        }
    }
}
