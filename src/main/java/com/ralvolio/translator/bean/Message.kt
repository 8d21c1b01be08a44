/*
 * Holds a numeric code, message text and server timestamp together.
 */
package com.ralvolio.translator.bean

data class Message(
    val code: Int,
    val messageInfo: String,
    val serverTime: Long
)
