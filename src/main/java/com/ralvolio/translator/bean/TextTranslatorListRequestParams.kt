package com.ralvolio.translator.bean

/**
 * What a screen asks TranslatorNetAdapter.translateList for: language codes and the texts.
 */
data class TextTranslatorListRequestParams(
    val sourceCode: String,
    val targetCode: String,
    val content: List<String>
)
