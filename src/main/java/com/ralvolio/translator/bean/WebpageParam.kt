/*
 * Every field defaults to empty; only langFrom, langTo and openId are reassignable.
 */
package com.ralvolio.translator.bean

data class WebpageParam(
    var langFrom: String = "",
    var langTo: String = "",
    var openId: String = "",
    val tk: String = "",
    val appvn: String = "",
    val pkg: String = ""
)
