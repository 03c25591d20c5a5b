/*
 * Adapts Picasso's Downloader to OkHttp. Each load turns Picasso's network policy flags into a
 * Cache-Control header, runs the request synchronously on the held client and returns the body
 * stream with its length. A response that is not successful is closed and raised as an IOException
 * carrying its code and message.
 */
package com.bravonor.esim.modle.cache

import android.net.Uri
import com.squareup.picasso.Downloader
import com.squareup.picasso.NetworkPolicy
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class OkHttpDownLoader(client: OkHttpClient) : Downloader {
    internal var mClient: OkHttpClient? = client

    override fun load(uri: Uri, networkPolicy: Int): com.squareup.picasso.Downloader.Response {
        val builder = CacheControl.Builder()
        // A policy of 0 sets no cache directives, so OkHttp's normal caching applies.
        if (networkPolicy != 0) {
            // Offline-only takes precedence, so the read and write flags are not checked in that
            // case.
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                builder.onlyIfCached()
            } else {
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache()
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore()
                }
            }
        }
        val request = Request.Builder().cacheControl(builder.build()).url(uri.toString()).build()

        val response = mClient!!.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("${response.code()} ${response.message()}")
        }
        // False tells Picasso the response was not loaded from its cache.
        return com.squareup.picasso.Downloader.Response(response.body()!!.byteStream(), false, response.body()!!.contentLength())
    }

    override fun shutdown() {

    }
}
