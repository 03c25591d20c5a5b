/*
 * Serves as both the application and the network interceptor of AppModule's OkHttpClient. The
 * URL-plus-body tag it builds links the online and offline branches, so an offline reply only
 * finds text saved by an earlier successful request with the same URL and body.
 */
package com.bravonor.esim.di.module

import android.text.TextUtils

import com.blankj.utilcode.util.NetworkUtils
import com.orhanobut.logger.Logger
import com.bravonor.esim.constants.Const
import com.bravonor.esim.modle.cache.CacheManager

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

/**
 * 改写CacheControl拦截器，设置缓存策略
 */
internal object RewriteCacheControlInterceptor : Interceptor {

    /**
     * Adds the channel and token headers to every request. When the network is reachable, it
     * returns the response and caches a successful body by URL and request body. Otherwise it
     * returns the cached body, or a fixed message, as a 200.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        request = request.newBuilder()
                .header("channel", "20000043")
                .header("token", Const.MD5_TOKEN)
                .build()

        val requestBuffer = Buffer()
        val requestBody = request.body()
        requestBody?.writeTo(requestBuffer)

        //缓存标志
        val cacheTag = request.url().toString() + requestBuffer.readUtf8()

        // 有网络时请求并缓存响应，无网络时返回缓存数据
        if (NetworkUtils.isAvailableByPing(System.getProperty("esim.ping_host", "203.0.113.10"))) {
            val originalResponse = chain.proceed(request)
            val responseBody = originalResponse.body()
            val contentType = responseBody?.contentType()
            // bytes() reads and closes the original body, so the response is rebuilt below with a
            // new body over the same bytes.
            val bytes = responseBody?.bytes()?:ByteArray(0)
                    val cacheControl = "public, max-age=" + 0

            val realResponse = originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", cacheControl)
                    .body(ResponseBody.create(contentType, bytes))
                    .build()

            // Only 2xx responses are stored, so an error reply never replaces an earlier saved
            // body.
            if (originalResponse.isSuccessful)
                CacheManager.getInstance()?.putCache(cacheTag, String(bytes, Charsets.UTF_8))
            return realResponse

        } else {
            var cachedData = "{\"message\":\"网络不可用\"}"

            if (!TextUtils.isEmpty(CacheManager.getInstance()?.getCache(cacheTag)))
                cachedData = CacheManager.getInstance()?.getCache(cacheTag) ?: cachedData
            Logger.d(cachedData)

            // The code is 200 whether or not a cached body was found. max-stale is 60*60*24*28 =
            // 2,419,200 seconds, which is 28 days.
            return Response.Builder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28)
                    .body(ResponseBody.create(Const.MEDIA_TYPE, cachedData.toByteArray()))
                    .request(request)
                    .message("缓存数据")
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .build()
        }
    }
}
