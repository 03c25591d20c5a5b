package com.bravonor.esim.modle.cache

import com.bravonor.esim.base.GotellStoreApp
import java.io.File

/**
 * Keeps the last response body of each request URL as a file in the app's cache folder.
 */
class CacheManager private constructor(private val dir: File) {

    companion object {
        private var instance: CacheManager? = null

        /**
         * Null until the application has been created.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CacheManager? {
            if (instance == null) {
                val app = try { GotellStoreApp.instance } catch (e: UninitializedPropertyAccessException) { return null }
                instance = CacheManager(File(app.cacheDir, "api-cache").apply { mkdirs() })
            }
            return instance
        }
    }

    private fun fileOf(key: String) = File(dir, Integer.toHexString(key.hashCode()) + "-" + key.length)

    fun putCache(key: String, value: String) {
        fileOf(key).writeText(value)
    }

    fun getCache(key: String): String? = fileOf(key).takeIf { it.exists() }?.readText()
}
