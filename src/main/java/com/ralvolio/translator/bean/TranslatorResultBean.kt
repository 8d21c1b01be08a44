package com.ralvolio.translator.bean

/**
 * Result of POST /google/translate/v2 and /google/translate/keys: one translation per input text,
 * in input order.
 */
data class TranslatorResultBean(
    val translations: List<Translation> = emptyList()
) {
    data class Translation(
        val translatedText: String = ""
    )
}
