/*
 * Keeps app state in one private SharedPreferences file, named by the injected prefFileName,
 * behind the PreferencesHelper interface. Each getter reads one fixed key and supplies a default
 * when the key is unset. Each setter writes that key through an editor and apply(), which updates
 * memory at once and writes to disk asynchronously. The accessors share only the SharedPreferences
 * object, so they can be called in any order, and a get before any set returns the default.
 */
package com.bravonor.esim.modle.prefs

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject

class AppPreferencesHelper @Inject constructor(context: Context
                                               , prefFileName: String
) : PreferencesHelper {
    /**
     * Each constant is the key for one stored value, so renaming a string leaves values already
     * saved under the old key unread.
     */
    companion object {
        private const val PREF_KEY_CURRENT_USER_ID = "PREF_KEY_CURRENT_USER_ID"
        private const val PREF_KEY_USER_NAME = "PREF_KEY_USER_NAME"
        private const val PREF_KEY_PASSWORD = "PREF_KEY_PASSWORD"
        private const val PREF_KEY_KEY_DATA = "PREF_KEY_KEY_DATA"
        private const val PREF_KEY_EID = "PREF_KEY_EID"
        private const val PREF_KEY_OPERATOR = "PREF_KEY_OPERATOR"
        private const val PREF_KEY_EFFECTIVE_PROFILE = "PREF_KEY_EFFECTIVE_PROFILE"
        private const val PREF_KEY_TARGET_SIM_SLOT = "PREF_KEY_TARGET_SIM_SLOT"
        private const val PREF_KEY_PROFILE_STATE = "PREF_KEY_PROFILE_STATE"
        private const val PREF_KEY_VSIM_SWITCH_STATE = "PREF_KEY_VSIM_SWITCH_STATE"
    }

    private val mPrefs: SharedPreferences

    init {
        // The file is opened once here and every accessor goes through it; MODE_PRIVATE restricts
        // the file to this app.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
    }

    /**
     * This never returns null despite Long?, because an unset id reads back as -1L.
     */
    override fun getCurrentUserId(): Long? {
        return mPrefs.getLong(PREF_KEY_CURRENT_USER_ID, -1L)
    }

    override fun setCurrentUserId(userId: Long?) {
        // userId must be non-null, since !! throws NullPointerException before anything is
        // written.
        mPrefs.edit().putLong(PREF_KEY_CURRENT_USER_ID, userId!!).apply()
    }

    override fun getUserName(): String {
        // Here and in the other string getters, the elvis guard turns a null from getString into
        // "", so an unset value reads back as "".
        return mPrefs.getString(PREF_KEY_USER_NAME, "") ?: ""
    }

    override fun setUserName(userName: String) {
        mPrefs.edit().putString(PREF_KEY_USER_NAME, userName).apply()
    }

    override fun getPassword(): String {
        return mPrefs.getString(PREF_KEY_PASSWORD, "") ?: ""
    }

    override fun setPassword(password: String) {
        mPrefs.edit().putString(PREF_KEY_PASSWORD, password).apply()
    }

    override fun getKey(): String {
        return mPrefs.getString(PREF_KEY_KEY_DATA, "") ?: ""
    }

    override fun setKey(key: String) {
        mPrefs.edit().putString(PREF_KEY_KEY_DATA, key).apply()
    }

    override fun getEid(): String {
        return mPrefs.getString(PREF_KEY_EID, "") ?: ""
    }

    override fun setEid(eid: String) {
        mPrefs.edit().putString(PREF_KEY_EID, eid).apply()
    }

    override fun getEffectiveISP(): Int {
        return mPrefs.getInt(PREF_KEY_OPERATOR, -1)
    }

    override fun setEffectiveISP(isp: Int) {
        mPrefs.edit().putInt(PREF_KEY_OPERATOR, isp).apply()
    }

    override fun getEffectiveICCID(): String? {
        // This is declared String? but never yields null, because a missing key reads back as "".
        return mPrefs.getString(PREF_KEY_EFFECTIVE_PROFILE, "") ?: ""
    }

    override fun setEffectiveICCID(iccid: String?) {
        // Putting null removes the key in SharedPreferences, so a later getEffectiveICCID returns
        // "".
        mPrefs.edit().putString(PREF_KEY_EFFECTIVE_PROFILE, iccid).apply()
    }

    override fun getTargetSimSlot(): Int {
        // This defaults to 0, unlike the -1 of the other int getters, so an unset slot reads the
        // same as a stored slot 0.
        return mPrefs.getInt(PREF_KEY_TARGET_SIM_SLOT, 0)
    }

    override fun setTargetSimSlot(simSlot: Int) {
        mPrefs.edit().putInt(PREF_KEY_TARGET_SIM_SLOT, simSlot).apply()
    }

    override fun getVsimSwitchState(): Boolean {
        return mPrefs.getBoolean(PREF_KEY_VSIM_SWITCH_STATE, false)
    }

    override fun setVsimSwitchState(state: Boolean) {
        mPrefs.edit().putBoolean(PREF_KEY_VSIM_SWITCH_STATE, state).apply()
    }

    override fun getProfileState(): Int {
        // -1 means no profile state has been stored yet.
        return mPrefs.getInt(PREF_KEY_PROFILE_STATE, -1)
    }

    override fun setProfileState(state: Int) {
        mPrefs.edit().putInt(PREF_KEY_PROFILE_STATE, state).apply()
    }

}
