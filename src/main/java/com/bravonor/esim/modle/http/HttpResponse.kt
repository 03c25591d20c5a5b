package com.bravonor.esim.modle.http

/**
 * 网络请求返回的实体类
 */
class HttpResponse<T> {
    /**
     * statusCode : 状态码；
     * responseTime : 服务器返回的时间戳；
     * success : 是否成功；
     * message : 信息提示；
     * data : 数据集。
     */
    var statusCode: Int = 0
    private var responseTime: Long = 0
    var success: Boolean = false
    var message: String?=null
    /**
     * Nullable, so callers must check it even when success is true.
     */
    var data: T?=null
}
