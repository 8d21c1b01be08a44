package com.ralvolio.translator.bean

/**
 * Result of GET /google/translate/languages.
 */
data class LanguagesBean(
    val languages: List<Language>? = null
)
