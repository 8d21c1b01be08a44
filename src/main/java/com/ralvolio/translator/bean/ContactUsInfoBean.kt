package com.ralvolio.translator.bean

/**
 * Result of GET /contact_us/info: the service phone number and a remark (service hours).
 */
data class ContactUsInfoBean(
    val phone: String? = null,
    val remark: String? = null
)
