/*
 * Declares a get/set pair for each persisted value, so callers depend on this contract and not on
 * SharedPreferences. AppPreferencesHelper implements it and supplies the defaults for values never
 * set.
 */
package com.bravonor.esim.modle.prefs

interface PreferencesHelper {
    fun getCurrentUserId(): Long?
    fun setCurrentUserId(userId: Long?)

    fun getUserName(): String
    fun setUserName(userName: String)

    fun getPassword(): String
    fun setPassword(password: String)

    fun getKey(): String
    fun setKey(key: String)

    fun getEid(): String
    fun setEid(eid: String)

    fun getEffectiveISP(): Int
    fun setEffectiveISP(isp: Int)

    /**
     * The nullable setter lets a caller clear the stored ICCID, but AppPreferencesHelper still
     * reads back "" and not null.
     */
    fun getEffectiveICCID(): String?
    fun setEffectiveICCID(iccid: String?)

    fun getTargetSimSlot(): Int
    fun setTargetSimSlot(simSlot: Int)

    fun getVsimSwitchState(): Boolean
    fun setVsimSwitchState(state: Boolean)

    fun getProfileState(): Int
    fun setProfileState(state: Int)
}
