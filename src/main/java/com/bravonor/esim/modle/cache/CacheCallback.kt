/*
 * A single-method callback that is handed a cached value as a String.
 */
package com.bravonor.esim.modle.cache

interface CacheCallback {
    fun onGetCache(cache: String)
}
