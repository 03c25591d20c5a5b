package com.bravonor.esim.constants

/**
 * @Description  实名认证状态
 */
enum class RealNameStatus(status: String, statusCode: Int) {
    /**
     * Codes jump from 0 to the range 1000 to 1004, so they do not match ordinal values and cannot
     * be used in their place.
     */
    STATE_UNVERIFIED("身份未验证", 0),
    STATE_AUDIT_SUCCESS("照片审核通过", 1000),
    STATE_AUDIT_FAILED("照片审核未通过", 1001),
    STATE_VERIFIED_SUCCESS("身份验证通过", 1002),
    STATE_VERIFIED_FAILED("身份验证未通过", 1003),
    STATE_PICTURE_COMMITTED("照片已提交", 1004);

    //setter && getter
    var status: String = status
        internal set

    var statusCode: Int = statusCode
        internal set
}
