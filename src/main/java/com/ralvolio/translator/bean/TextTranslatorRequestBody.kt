package com.ralvolio.translator.bean

/**
 * JSON body of POST /google/translate/v2: one text to translate from source to target.
 */
data class TextTranslatorRequestBody(
    val source: String,
    val target: String,
    val textList: String
)
