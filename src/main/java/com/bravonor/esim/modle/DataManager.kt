/*
 * Merges the preference and HTTP contracts into one interface, adds header update and logout, and
 * numbers login modes.
 */
package com.bravonor.esim.modle

import com.bravonor.esim.modle.http.HttpHelper
import com.bravonor.esim.modle.prefs.PreferencesHelper

interface DataManager : PreferencesHelper, HttpHelper {

    fun updateApiHeader(userName: String, password: String, key: String)

    fun setUserAsLoggedOut()

    enum class LoginMode private constructor(val type: Int) {
        LOGOUT(0),
        LOGIN_BY_GOTELL(1)
    }
}
