/*
 * Carries two logging settings, both with defaults, so LogParams() needs no arguments.
 */
package com.ralvolio.translator

data class LogParams(
    val useDefaultLog: Boolean = true,
    val tag: String = "OkHttpClientHelper"
)
