/*
 * Event payload pairing an integer code with an account string, empty by default.
 */
package com.ralvolio.translator.event

data class MsgEvent(
    val code: Int,
    val account: String = ""
)
