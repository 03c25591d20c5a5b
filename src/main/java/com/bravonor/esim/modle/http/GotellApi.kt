/*
 * Declares the REST calls for login, SMS codes, orders, real-name checks, products and packages,
 * SIM status and activation, uploads and app updates. Retrofit generates the implementation at
 * runtime from the annotations, so the paths, header names and query names here are the whole wire
 * contract. Each method returns a Flowable that sends its request only when subscribed, and sends
 * it again for each new subscription. RetrofitHelper wraps every method one-to-one behind
 * HttpHelper.
 */
package com.bravonor.esim.modle.http

import com.bravonor.esim.modle.bean.AppVersion
import com.bravonor.esim.modle.bean.AuditResult
import com.bravonor.esim.modle.bean.CUData
import com.bravonor.esim.modle.bean.LastOrder
import com.bravonor.esim.modle.bean.OperatorList
import com.bravonor.esim.modle.bean.Order
import com.bravonor.esim.modle.bean.PackageList
import com.bravonor.esim.modle.bean.ProductList
import com.bravonor.esim.modle.bean.SimStatus
import com.bravonor.esim.modle.bean.User
import com.bravonor.esim.modle.bean.ValidationResult
import io.reactivex.Flowable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints in two path families. "bravonor-dispatcher" calls mostly take userName,
 * password and hash headers plus a request body. "gotell-store-rest" calls mostly take query
 * parameters. Every call except downloadTripleDES returns the HttpResponse envelope, so callers
 * check success and statusCode before reading data. Retrofit leaves out a query parameter whose
 * value is null, so a null customerId sends no customerId at all.
 */
interface GotellApi {

    /**
     * Both the phone number and the code go as query parameters, so they are part of the request
     * URL. This call takes no headers and no body. Both parameters are non-null Strings, so both
     * are always sent; an empty string goes out as an empty value rather than being left out.
     */
    @GET("gotell-store-rest/api/sendSMS")
    fun sendSMS(@Query("msisdn") msisdn: String,
                @Query("code") code: String): Flowable<HttpResponse<ValidationResult>>

    /**
     * 用户登录
     */
    @Headers("access:key")
    @POST("bravonor-dispatcher/rest/sp/unregistered/signin")
    fun signin(@Body body: RequestBody): Flowable<HttpResponse<User>>

    /**
     * 创建订单
     */
    @POST("bravonor-dispatcher/rest/api/p2/insertion/createOrder")
    fun createOrder(@Header("userName") userName: String,
                    @Header("password") password: String,
                    @Header("hash") hash: String,
                    @Body body: RequestBody): Flowable<HttpResponse<Order>>

    /**
     * 查询实名认证
     */
    @GET("gotell-store-rest/api/checkRealNameStatus")
    fun checkRealNameStatus(@Query("customerId") customerId: Long?): Flowable<HttpResponse<AuditResult>>

    /**
     * 实名信息认证
     */
    @POST("bravonor-dispatcher/rest/api/p2/insertion/identityVerify")
    fun identityVerify(@Header("userName") userName: String,
                       @Header("password") password: String,
                       @Header("hash") hash: String,
                       @Body body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 更新用户信息
     */
    @POST("bravonor-dispatcher/rest/api/p2/insertion/updateUserInfo")
    fun updateUserInfo(@Header("userName") userName: String,
                       @Header("password") password: String,
                       @Header("hash") hash: String,
                       @Body body: RequestBody): Flowable<HttpResponse<User>>

    /**
     * 获取Android APP版本升级信息
     */
    @GET("gotell-store-rest/api/checkAppVersion")
    fun checkAppVersion(@Query("versionCode") versionCode: Int): Flowable<HttpResponse<AppVersion>>

    /**
     * SIM 订单状态查询
     */
    @POST("bravonor-dispatcher/rest/api/p2/insertion/checkSimStatus")
    fun checkSimStatus(@Header("userName") userName: String,
                       @Header("password") password: String,
                       @Header("hash") hash: String,
                       @Body body: RequestBody): Flowable<HttpResponse<SimStatus>>

    /**
     * 订单查询
     */
    @GET("gotell-store-rest/api/queryOrderById")
    fun queryOrderById(@Query("customerId") customerId: Long?,
                       @Query("orderId") orderId: String): Flowable<HttpResponse<Order>>

    /**
     * Returns the raw ResponseBody instead of the HttpResponse envelope, so there is no success
     * flag or statusCode to check. The caller reads and parses the bytes itself and has to close
     * the body. It shares the unregistered path with signin, but unlike signin it sends no access
     * header.
     */
    @POST("bravonor-dispatcher/rest/sp/unregistered/3ds")
    fun downloadTripleDES(@Body body: RequestBody): Flowable<ResponseBody>

    /**
     * 选择运营商
     */
    @POST("bravonor-dispatcher/rest/api/p2/insertion/getProducts")
    fun getProducts(@Header("userName") userName: String,
                    @Header("password") password: String,
                    @Header("hash") hash: String,
                    @Body body: RequestBody): Flowable<HttpResponse<OperatorList>>

    /**
     * 查询套餐
     */
    @GET("gotell-store-rest/api/getProductDetails")
    fun getProductDetails(@Query("customerId") customerId: Long?,
                          @Query("packageId") packageId: Int): Flowable<HttpResponse<ProductList>>

    /**
     * 查询用户有效套餐列表
     */
    @POST("bravonor-dispatcher/rest/api/p2/insertion/queryValidPackages")
    fun queryValidPackages(@Header("userName") userName: String,
                           @Header("password") password: String,
                           @Header("hash") hash: String,
                           @Body body: RequestBody): Flowable<HttpResponse<PackageList>>

    /**
     * 上传
     */
    @POST("gotell-store-rest/api/upload")
    fun upload(@Body body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 发送用户流量通知
     */
    @POST("gotell-store-rest/api/usageNotify")
    fun usageNotify(@Body body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 返流接口
     */
    @POST("gotell-store-rest/api/refund")
    fun refund(@Header("userName") userName: String,
               @Header("password") password: String,
               @Header("hash") hash: String,
               @Body body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 最新订单查询接口
     */
    @GET("gotell-store-rest/api/getLastOrder")
    fun getLastOrder(@Query("customerId") customerId: Long?): Flowable<HttpResponse<LastOrder>>

    /**
     * 激活手机号及流量包
     */
    @POST("bravonor-dispatcher/rest/api/p2/insertion/activate")
    fun activate(@Header("userName") userName: String,
                 @Header("password") password: String,
                 @Header("hash") hash: String,
                 @Body body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 查询C码U码接口
     */
    @POST("bravonor-dispatcher/rest/api/p2/insertion/activateCode")
    fun activateCode(@Header("userName") userName: String,
                     @Header("password") password: String,
                     @Header("hash") hash: String,
                     @Body body: RequestBody): Flowable<HttpResponse<CUData>>
}
