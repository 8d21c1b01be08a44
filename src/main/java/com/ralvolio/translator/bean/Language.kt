package com.ralvolio.translator.bean

/**
 * A language the app offers: its code (sent to the server as source/target), display name,
 * pinyin letters used for the letter index and sorting, and flag icon URL. Comes from the static
 * tables in LanguageRegistry and from GET /google/translate/languages, and is stored as JSON in
 * the preferences.
 *
 * Two languages are equal when their codes are equal, so lists find an entry by a bare
 * Language("en", ""). selected is UI state: 1 marks the current choice.
 */
data class Language(
    var language: String = "",
    var name: String = "",
    var firstPinYin: String = "",
    var firstEn: String = "",
    var fullPinYin: String = "",
    var icon: String = "",
    var selected: Int = 0
) {
    val isSelected: Boolean
        get() = selected == 1

    /**
     * The "recognise language" entry uses the code "-1".
     */
    val isCheckLanguage: Boolean
        get() = language == "-1"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Language) return false
        return language == other.language
    }

    override fun hashCode(): Int = language.hashCode()
}
