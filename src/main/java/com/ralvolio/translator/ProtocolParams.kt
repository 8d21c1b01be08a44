package com.ralvolio.translator

/**
 * 用户协议和隐私政策的页面地址参数。
 */
data class ProtocolParams(
    /** 用户协议页面地址。 */
    val userProtocolUrl: String,
    /** 隐私政策页面地址。 */
    val privacyProtocolUrl: String
)
