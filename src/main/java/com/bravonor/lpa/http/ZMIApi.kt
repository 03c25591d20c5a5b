/*
 * Retrofit interface for a device's xml_action.cgi endpoint. A GET queries base device
 * information, and a POST sends an XML command body. Both are parsed into ZMIRootBean and
 * delivered as RxJava Observables.
 */
package com.bravonor.lpa.http

import com.bravonor.lpa.entity.ZMIRootBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ZMIApi {
    /*Param1 : xml_action.cgi?Action=GetInfo&Id=Base*/
    /*设备型号查询*/
    @GET("xml_action.cgi?Action=GetInfo&Id=Base")
    fun isZimifi(): Observable<ZMIRootBean>

    /*Param1 : xml_action.cgi?method=set&module=duster&file=locale*/
    /*发送命令报文的接口*/
    @POST("xml_action.cgi?method=set&module=duster&file=locale")
    fun sendCommand(@Body command: RequestBody): Observable<ZMIRootBean>
}
