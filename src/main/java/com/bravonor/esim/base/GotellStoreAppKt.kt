/*
 * Casts any Context's application context to GotellStoreApp; throws if it is another class.
 */
package com.bravonor.esim.base

import android.content.Context

fun Context.getApp() : GotellStoreApp {
    return this.applicationContext as GotellStoreApp
}
