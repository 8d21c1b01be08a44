package com.ralvolio.translator.bean

/**
 * What a screen asks TranslatorNetAdapter.translate for: language codes and the text.
 */
data class TextTranslatorRequestParams(
    val sourceCode: String,
    val targetCode: String,
    val content: String
)
