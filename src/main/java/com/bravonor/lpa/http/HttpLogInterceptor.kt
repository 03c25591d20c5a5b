/*
 * OkHttp interceptor that logs each outgoing request, then the URL and elapsed milliseconds of its
 * response, then the full response body, all through LPAInterface.logger. Reading the body with
 * string() consumes it, so the interceptor builds a new response around the buffered text, with
 * the original content type, before returning it.
 */
package com.bravonor.lpa.http

import com.bravonor.lpa.LPAInterface
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.util.Locale

class HttpLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        LPAInterface.logger.d("request:$request")
        val startTime = System.nanoTime()
        val response = chain.proceed(chain.request())
        val endTime = System.nanoTime()
        LPAInterface.logger.d(
            String.format(Locale.getDefault(),"Received response for %s in %.1fms",
            response.request().url(),
            (endTime - startTime) / 1e6,
            response.headers())
        )
        val contentType = response.body()?.contentType()
        val content = response.body()?.string() ?: ""
        LPAInterface.logger.d("original response body:\n$content")
        return response.newBuilder()
            .body(ResponseBody.create(contentType, content))
            .build()
    }
}
