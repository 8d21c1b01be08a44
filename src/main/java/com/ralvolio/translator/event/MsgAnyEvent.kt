/*
 * Event payload pairing an integer code with an optional value of any type.
 */
package com.ralvolio.translator.event

data class MsgAnyEvent(
    val code: Int,
    val any: Any? = null
)
