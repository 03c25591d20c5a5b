package com.bravonor.esim.modle.cache

import retrofit2.Call
import retrofit2.Response

/**
 * Callback that can also deliver a cached copy through onGetCache, besides the network result or
 * the failure.
 */
interface EnhancedCallback<T> {
    /**
     * 访问网络未超时并且获取数据成功，返回当前数据data
     *
     * @param response 数据
     */
    fun onResponse(call: Call<T>, response: Response<T>)

    /**
     * 访问网络超时或数据解析异常
     *
     * @param call 接口实例
     * @param t    异常
     */
    fun onFailure(call: Call<T>, t: Throwable)

    /**
     * 获取缓存数据
     *
     * @param cacheData 数据
     */
    fun onGetCache(cacheData: T?)

}
