/*
 * Typed reads and writes over the private preferences file lpa_sp. The runtime type of the value,
 * or of the default, picks the getter or putter; any other type is stored and read as a String via
 * toString.
 */
package com.bravonor.lpa.utils

import android.content.Context

/**
 * The LPA's own key-value store: one fixed preferences file, values typed like the default given.
 */
object SPUtils {
    private const val FILE_NAME = "lpa_sp"

    @JvmStatic
    fun put(context: Context, key: String, value: Any) {
        val editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the value.
        editor.apply()
    }

    @JvmStatic
    fun get(context: Context, key: String, defaultValue: Any): Any {
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // Reading a key stored under another type throws ClassCastException. Put with a Double 1.5
        // stores the String "1.5", and get with default 0.0 returns that String.
        return when (defaultValue) {
            is Int -> sp.getInt(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            else -> sp.getString(key, defaultValue.toString()) ?: defaultValue
        }
    }
}
