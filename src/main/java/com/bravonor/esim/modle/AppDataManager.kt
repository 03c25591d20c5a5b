/*
 * Gives the app one data layer over local preferences and the network. Each stored-value getter
 * and setter forwards straight to the injected PreferencesHelper, and each network method returns
 * the Flowable from the injected HttpHelper unchanged. updateApiHeader and setUserAsLoggedOut are
 * built only from the class's own credential setters. The class keeps no state of its own, so
 * every value read here comes from the two helpers at the moment of the call.
 */
package com.bravonor.esim.modle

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
import com.bravonor.esim.modle.http.GotellApi
import com.bravonor.esim.modle.http.HttpHelper
import com.bravonor.esim.modle.http.HttpResponse
import com.bravonor.esim.modle.prefs.PreferencesHelper

import io.reactivex.Flowable

import javax.inject.Inject

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Both helpers arrive through constructor injection, and nothing is cached here, so a value
 * written through one instance can be read back through any other instance that shares the same
 * PreferencesHelper.
 */
class AppDataManager @Inject constructor(
    private val httpHelper: HttpHelper,
    private val preferencesHelper: PreferencesHelper
) :
    DataManager {

    override fun getUserName(): String = preferencesHelper.getUserName()

    override fun setUserName(value: String) {
        preferencesHelper.setUserName(value)
    }

    override fun getPassword(): String = preferencesHelper.getPassword()

    override fun setPassword(value: String) {
        preferencesHelper.setPassword(value)
    }

    override fun getKey(): String = preferencesHelper.getKey()

    override fun setKey(value: String) {
        preferencesHelper.setKey(value)
    }

    override fun getEid(): String = preferencesHelper.getEid()

    override fun setEid(value: String) {
        preferencesHelper.setEid(value)
    }

    override fun getEffectiveISP(): Int = preferencesHelper.getEffectiveISP()

    override fun setEffectiveISP(value: Int) {
        preferencesHelper.setEffectiveISP(value)
    }

    /**
     * Unlike the other stored strings, the ICCID is nullable, and a null passes through in both
     * directions without a fallback.
     */
    override fun getEffectiveICCID(): String? = preferencesHelper.getEffectiveICCID()

    override fun setEffectiveICCID(value: String?) {
        preferencesHelper.setEffectiveICCID(value)
    }

    override fun getTargetSimSlot(): Int = preferencesHelper.getTargetSimSlot()

    override fun setTargetSimSlot(value: Int) {
        preferencesHelper.setTargetSimSlot(value)
    }

    override fun getVsimSwitchState(): Boolean = preferencesHelper.getVsimSwitchState()

    override fun setVsimSwitchState(value: Boolean) {
        preferencesHelper.setVsimSwitchState(value)
    }

    override fun getProfileState(): Int = preferencesHelper.getProfileState()

    override fun setProfileState(value: Int) {
        preferencesHelper.setProfileState(value)
    }

    /**
     * Read from httpHelper on every access instead of being kept in a field, so it reflects
     * whatever the helper currently exposes.
     */
    override val apiService: GotellApi
        get() = httpHelper.apiService

    /**
     * Writes three separate preference values in the order name, password, key; the update is not
     * atomic, so a reader between the calls can see a mix of old and new values.
     */
    override fun updateApiHeader(userName: String, password: String, key: String) {
        setUserName(userName)
        setPassword(password)
        setKey(key)
    }

    /**
     * Clears credentials by writing empty strings rather than removing the entries, and leaves the
     * current user id, EID, SIM slot, ISP, ICCID and switch state untouched.
     */
    override fun setUserAsLoggedOut() {
        setUserName("")
        setPassword("")
        setKey("")
    }

    override fun getCurrentUserId(): Long? = preferencesHelper.getCurrentUserId()

    override fun setCurrentUserId(value: Long?) {
        preferencesHelper.setCurrentUserId(value)
    }

    /**
     * No scheduling, retry or error mapping is added here; the caller receives exactly the stream
     * the helper produces.
     */
    override fun downloadTripleDES(body: RequestBody): Flowable<ResponseBody> {
        return httpHelper.downloadTripleDES(body)
    }

    /**
     * The credentials and hash are taken as arguments and are not filled in from the stored
     * values, so the caller decides which name, password and hash are sent.
     */
    override fun getProducts(
        userName: String,
        password: String,
        hash: String,
        body: RequestBody
    ): Flowable<HttpResponse<OperatorList>> {
        return httpHelper.getProducts(userName,password, hash, body)
    }

    /**
     * A null customerId is forwarded as it is; nothing at this layer checks it.
     */
    override fun getProductDetails(customerId: Long?, packageId: Int): Flowable<HttpResponse<ProductList>> {
        return httpHelper.getProductDetails(customerId, packageId)
    }

    override fun sendSMS(msisdn: String, code: String): Flowable<HttpResponse<ValidationResult>> {
        return httpHelper.sendSMS(msisdn, code)
    }

    override fun signin(body: RequestBody): Flowable<HttpResponse<User>> {
        return httpHelper.signin(body)
    }

    override fun createOrder(
        userName: String,
        password: String,
        hash: String,
        body: RequestBody
    ): Flowable<HttpResponse<Order>> {
        return httpHelper.createOrder(userName,password, hash, body)
    }

    override fun checkRealNameStatus(customerId: Long?): Flowable<HttpResponse<AuditResult>> {
        return httpHelper.checkRealNameStatus(customerId)
    }

    override fun identityVerify(
        userName: String,
        password: String,
        hash: String,
        body: RequestBody
    ): Flowable<HttpResponse<Any>> {
        return httpHelper.identityVerify(userName, password, hash, body)
    }

    override fun updateUserInfo(
        userName: String,
        password: String,
        hash: String,
        body: RequestBody
    ): Flowable<HttpResponse<User>> {
        return httpHelper.updateUserInfo(userName, password, hash, body)
    }

    override fun checkAppVersion(versionCode: Int): Flowable<HttpResponse<AppVersion>> {
        return httpHelper.checkAppVersion(versionCode)
    }

    override fun checkSimStatus(
        userName: String,
        password: String,
        hash: String,
        body: RequestBody
    ): Flowable<HttpResponse<SimStatus>> {
        return httpHelper.checkSimStatus(userName, password, hash, body)
    }

    override fun queryOrderById(customerId: Long?, orderId: String): Flowable<HttpResponse<Order>> {
        return httpHelper.queryOrderById(customerId, orderId)
    }

    override fun queryValidPackages(
        userName: String,
        password: String,
        hash: String,
        body: RequestBody
    ): Flowable<HttpResponse<PackageList>> {
        return httpHelper.queryValidPackages(userName, password, hash, body)
    }

    override fun upload(body: RequestBody): Flowable<HttpResponse<Any>> {
        return httpHelper.upload(body)
    }

    override fun usageNotify(body: RequestBody): Flowable<HttpResponse<Any>> {
        return httpHelper.usageNotify(body)
    }

    override fun refund(
        userName: String,
        password: String,
        hash: String,
        body: RequestBody
    ): Flowable<HttpResponse<Any>> {
        return httpHelper.refund(userName, password, hash, body)
    }

    override fun getLastOrder(customerId: Long?): Flowable<HttpResponse<LastOrder>> {
        return httpHelper.getLastOrder(customerId)
    }

    override fun activate(
        userName: String,
        password: String,
        hash: String,
        body: RequestBody
    ): Flowable<HttpResponse<Any>> {
        return httpHelper.activate(userName, password, hash, body)
    }

    /**
     * Differs from activate only in its typed CUData result, where activate returns an untyped Any
     * body.
     */
    override fun activateCode(
        userName: String,
        password: String,
        hash: String,
        body: RequestBody
    ): Flowable<HttpResponse<CUData>> {
        return httpHelper.activateCode(userName, password, hash, body)
    }

}
