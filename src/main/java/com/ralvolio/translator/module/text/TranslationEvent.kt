package com.ralvolio.translator.module.text

import com.ralvolio.translator.database.bean.TextTransHistoryBean

/**
 * What HomeTextTranslationViewModel sends to the home text screen (uiState, collected by
 * RepeatOnLifecycleCollector). Each event maps to one UI call of HomeTextTranslationFragment.
 */
sealed class TranslationEvent {
    class ShowToast(val message: String) : TranslationEvent()

    /** Names on the source and target language labels. */
    class HeaderTexts(val source: String, val target: String) : TranslationEvent()

    /** Settings icon. */
    class ImageVisibility(val visible: Boolean) : TranslationEvent()

    /** The card offering the clipboard text. */
    class PasteCardVisibility(val visible: Boolean) : TranslationEvent()

    /** Translate button; hasSpecialChar (a web address) also shows the web-translation button. */
    class ActionButtonState(val visible: Boolean, val clickable: Boolean, val hasSpecialChar: Boolean) : TranslationEvent()

    /** VIP banner and crown. */
    class VipEntryVisibility(val banner: Boolean, val crown: Boolean) : TranslationEvent()

    class ShowResult(
        val visible: Boolean,
        val sourceName: String,
        val sourceText: String,
        val targetName: String,
        val targetText: String
    ) : TranslationEvent()

    class InputFocus(val focused: Boolean) : TranslationEvent()

    /** resultMode: the input area shows the source language and speaker; editIcons: the clear/undo label and the done arrow. */
    class InputState(val text: String, val resultMode: Boolean, val editIcons: Boolean) : TranslationEvent()

    class InputText(val text: String) : TranslationEvent()

    /** Text of the clear/undo label. */
    class StatusText(val text: String) : TranslationEvent()

    class PickSourceLanguage(val selectedLanguageCode: String) : TranslationEvent()

    class PickTargetLanguage(val selectedLanguageCode: String) : TranslationEvent()

    class SpeakSource(val text: String, val languageCode: String) : TranslationEvent()

    class SpeakTranslation(val text: String, val languageCode: String) : TranslationEvent()

    class ShowLandscape(val languageCode: String) : TranslationEvent()

    class LoadingDialog(val show: Boolean) : TranslationEvent()

    /** Back from the result to editing its source text; showStatus focuses the input. */
    class RestoreInput(val showStatus: Boolean) : TranslationEvent()

    /** Back pressed on the plain screen: the second press within 2 s closes the app. */
    object BackPressed : TranslationEvent()

    /** A result already at hand (cached) is shown again. */
    class ShowHistoryItem(
        val sourceName: String,
        val sourceText: String,
        val targetName: String,
        val targetText: String
    ) : TranslationEvent()

    /** No free uses left: open the purchase page. */
    object NoFreeUses : TranslationEvent()

    object InputOverflow : TranslationEvent()

    /** Bottom feature cards. */
    class BottomVisibility(val visible: Boolean) : TranslationEvent()

    object ReportShow : TranslationEvent()

    class HistoryList(val list: List<TextTransHistoryBean>, val showAll: Boolean) : TranslationEvent()
}
