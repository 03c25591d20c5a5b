/*
 * Exposes XLog's static sIsInitialized flag through a single accessor.
 */
package com.elvishew.xlog

object XLogHelper {
    // 判断日志框架是否初始化
    fun isInitalized(): Boolean {
        return XLog.sIsInitialized
    }
}
