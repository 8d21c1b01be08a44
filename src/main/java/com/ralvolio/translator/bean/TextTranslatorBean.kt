package com.ralvolio.translator.bean

/**
 * A finished single-text translation handed to the screens.
 */
data class TextTranslatorBean(
    val targetContent: String,
    val sourceContent: String
)
