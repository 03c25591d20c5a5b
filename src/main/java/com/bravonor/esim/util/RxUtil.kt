/*
 * Supplies RxJava transformers. One moves upstream work to the io scheduler and delivers results
 * on the main thread. The other unwraps HttpResponse bodies, or turns a failed response into an
 * ApiException error.
 */
package com.bravonor.esim.util

import com.bravonor.esim.modle.http.ApiException
import com.bravonor.esim.modle.http.HttpResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtil {
    fun <T> rxSchedulerHelper(): FlowableTransformer<T, T> = FlowableTransformer {
        return@FlowableTransformer it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun <T> handleResult(): FlowableTransformer<HttpResponse<T>, T> = FlowableTransformer { httpResponseFlowable ->
        httpResponseFlowable.flatMap { tHttpResponse ->
            if (tHttpResponse.success) {
                // A null data field completes the stream with no item, so subscribers get
                // onComplete without any onNext.
                createData(tHttpResponse.data)
            } else {
                Flowable.error<T>(ApiException(tHttpResponse.message!!))
            }
        }
    }

    /**
     * The BUFFER strategy holds the single value until it is requested.
     */
    fun <T> createData(t: T?): Flowable<T> = Flowable.create({emitter ->
        try {
            if (t != null) {
                emitter.onNext(t)
            }
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }, BackpressureStrategy.BUFFER)
}
