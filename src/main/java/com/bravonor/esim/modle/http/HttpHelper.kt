/*
 * Network-layer interface that mirrors GotellApi method for method, with the same parameters and
 * return types, so callers depend on it and not on Retrofit directly. RetrofitHelper passes every
 * call straight to apiService with no caching, retry or error mapping. As a result, non-2xx
 * responses reach subscribers as Retrofit's HttpException, which CommonSubscriber handles, and a
 * 2xx response with success false still arrives through onNext.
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

/**
 * Methods that take userName, password and hash send them as request headers. A null customerId is
 * left out of the query, so implementations must not replace null with a default.
 */
interface HttpHelper {

    /**
     * Exposes the Retrofit service directly. Every GotellApi method already has a wrapper below,
     * so calling through the wrapper or through this property sends the same request.
     */
    val apiService: GotellApi

    /**
     * 查询版本接口
     */
    fun checkAppVersion(versionCode: Int): Flowable<HttpResponse<AppVersion>>

    /**
     * 验证码获取
     */
    fun sendSMS(msisdn: String, code: String): Flowable<HttpResponse<ValidationResult>>

    /**
     * 登录
     */
    fun signin(body: RequestBody): Flowable<HttpResponse<User>>

    /**
     * 创建订单
     */
    fun createOrder(userName: String, password: String,
                    hash: String,
                    body: RequestBody): Flowable<HttpResponse<Order>>

    /**
     * 查询实名认证
     */
    fun checkRealNameStatus(customerId: Long?): Flowable<HttpResponse<AuditResult>>

    /**
     * 实名信息认证
     */
    fun identityVerify(userName: String,
                       password: String,
                       hash: String,
                       body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 更新用户信息
     */
    fun updateUserInfo(userName: String,
                       password: String,
                       hash: String,
                       body: RequestBody): Flowable<HttpResponse<User>>

    /**
     * SIM 订单状态查询
     */
    fun checkSimStatus(userName: String,
                       password: String,
                       hash: String,
                       body: RequestBody): Flowable<HttpResponse<SimStatus>>

    /**
     * 订单查询
     */
    fun queryOrderById(customerId: Long?,
                       orderId: String): Flowable<HttpResponse<Order>>

    /**
     * The one call with no HttpResponse envelope. The flowable emits the raw body, which the
     * subscriber must read and close itself.
     */
    fun downloadTripleDES(body: RequestBody): Flowable<ResponseBody>

    /**
     * 选择运营商
     */
    fun getProducts(userName: String,
                    password: String,
                    hash: String,
                    body: RequestBody): Flowable<HttpResponse<OperatorList>>

    /**
     * 查询套餐
     */
    fun getProductDetails(customerId: Long?, packageId: Int): Flowable<HttpResponse<ProductList>>

    /**
     * 查询用户有效套餐列表
     */
    fun queryValidPackages(userName: String,
                           password: String,
                           hash: String,
                           body: RequestBody): Flowable<HttpResponse<PackageList>>

    /**
     * 上传
     */
    fun upload(body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 发送用户流量通知
     */
    fun usageNotify(body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 返流接口
     */
    fun refund(userName: String,
               password: String,
               hash: String,
               body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 最新订单查询接口
     */
    fun getLastOrder(customerId: Long?): Flowable<HttpResponse<LastOrder>>

    /**
     * 激活手机号及流量包
     */
    fun activate(userName: String,
                 password: String,
                 hash: String,
                 body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 查询C码U码接口
     */
    fun activateCode(userName: String,
                     password: String,
                     hash: String,
                     body: RequestBody): Flowable<HttpResponse<CUData>>
}
