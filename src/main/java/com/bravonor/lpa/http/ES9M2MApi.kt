package com.bravonor.lpa.http

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 设备端->platform
 *
 * 该接口暴露要发送给远程仓库的服务器请求
 */
interface ES9M2MApi {
    //ES9
    //传入处理结果数据
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("gsma/rsp2/es9plus/m2m/sendRes")
    fun sendRes(@Field("data") data: String): Observable<ResponseBody>
}
