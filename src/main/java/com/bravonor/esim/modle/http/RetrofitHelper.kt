/*
 * Implements HttpHelper by forwarding each call unchanged to the Retrofit-generated GotellApi,
 * adding no logic of its own. The injector supplies the service through the constructor, so
 * whatever GotellApi binding it provides decides the base URL, client and converters for every
 * request. Nothing here subscribes, so calling a method only builds the Flowable; the HTTP request
 * starts when the caller subscribes.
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
import javax.inject.Inject
import okhttp3.RequestBody
import okhttp3.ResponseBody

class RetrofitHelper @Inject
constructor(override val apiService: GotellApi) : HttpHelper {

    // Passes the raw ResponseBody through unchanged; nothing here reads, buffers or closes it.
    override fun downloadTripleDES(body: RequestBody): Flowable<ResponseBody> {
        return apiService.downloadTripleDES(body)
    }

    // The credential arguments must stay in GotellApi's order. userName, password and hash are all
    // Strings, so the compiler would not catch a swap, and the server would receive, for example,
    // the password in the userName header.
    override fun getProducts(userName: String, password: String, hash: String, body: RequestBody): Flowable<HttpResponse<OperatorList>> {
        return apiService.getProducts(userName, password, hash, body)
    }

    // A null customerId drops that query parameter, while packageId, an Int, is always sent;
    // packageId 0 goes out as packageId=0.
    override fun getProductDetails(customerId: Long?, packageId: Int): Flowable<HttpResponse<ProductList>> {
        return apiService.getProductDetails(customerId, packageId)
    }

    override fun sendSMS(msisdn: String, code: String): Flowable<HttpResponse<ValidationResult>> {
        return apiService.sendSMS(msisdn, code)
    }

    // Sign-in takes only a body and carries the fixed access header declared on GotellApi, not the
    // three credential headers.
    override fun signin(body: RequestBody): Flowable<HttpResponse<User>> {
        return apiService.signin(body)
    }

    override fun createOrder(userName: String, password: String, hash: String, body: RequestBody): Flowable<HttpResponse<Order>> {
        return apiService.createOrder(userName, password, hash, body)
    }

    override fun checkRealNameStatus(customerId: Long?): Flowable<HttpResponse<AuditResult>> {
        return apiService.checkRealNameStatus(customerId)
    }

    override fun identityVerify(userName: String,
                                password: String,
                                hash: String,
                                body: RequestBody): Flowable<HttpResponse<Any>> {
        return apiService.identityVerify(userName, password, hash, body)
    }

    override fun updateUserInfo(userName: String, password: String, hash: String, body: RequestBody): Flowable<HttpResponse<User>> {
        return apiService.updateUserInfo(userName, password, hash, body)
    }

    override fun checkAppVersion(versionCode: Int): Flowable<HttpResponse<AppVersion>> {
        return apiService.checkAppVersion(versionCode)
    }

    override fun checkSimStatus(userName: String, password: String, hash: String, body: RequestBody): Flowable<HttpResponse<SimStatus>> {
        return apiService.checkSimStatus(userName, password, hash, body)
    }

    // orderId is non-null and always sent, even when empty; only customerId can be left out.
    override fun queryOrderById(customerId: Long?, orderId: String): Flowable<HttpResponse<Order>> {
        return apiService.queryOrderById(customerId, orderId)
    }

    override fun queryValidPackages(userName: String, password: String, hash: String, body: RequestBody): Flowable<HttpResponse<PackageList>> {
        return apiService.queryValidPackages(userName, password, hash, body)
    }

    // upload and usageNotify take only a body, and no credential headers are added for them here.
    override fun upload(body: RequestBody): Flowable<HttpResponse<Any>> {
        return apiService.upload(body)
    }

    override fun usageNotify(body: RequestBody): Flowable<HttpResponse<Any>> {
        return apiService.usageNotify(body)
    }

    // refund sits under the gotell-store-rest path family yet still takes the three credential
    // headers, unlike the other calls in that family.
    override fun refund(userName: String, password: String, hash: String, body: RequestBody): Flowable<HttpResponse<Any>> {
        return apiService.refund(userName, password, hash, body)
    }

    override fun getLastOrder(customerId: Long?): Flowable<HttpResponse<LastOrder>> {
        return apiService.getLastOrder(customerId)
    }

    override fun activate(userName: String,
                          password: String,
                          hash: String,
                          body: RequestBody): Flowable<HttpResponse<Any>> {
        return apiService.activate(userName, password, hash, body)
    }

    override fun activateCode(userName: String,
                              password: String,
                              hash: String,
                              body: RequestBody): Flowable<HttpResponse<CUData>> {
        // Like every wrapper here, this one catches no errors, so a failed request reaches the
        // subscriber's onError unchanged.
        return apiService.activateCode(userName, password, hash, body)
    }
}
