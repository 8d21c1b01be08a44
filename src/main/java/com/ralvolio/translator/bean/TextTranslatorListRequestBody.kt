package com.ralvolio.translator.bean

/**
 * JSON body of POST /google/translate/keys: several texts, translated in order.
 */
data class TextTranslatorListRequestBody(
    val source: String,
    val target: String,
    val textList: List<String>
)
