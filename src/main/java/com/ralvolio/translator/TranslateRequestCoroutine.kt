/*
 * Starts a text translation for the floating translate dialog. It reads the saved source and
 * target languages from preferences and builds the request params. It then hands the request to
 * the dialog's live state together with result and failure handlers.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.bean.TextTranslatorRequestParams
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

/**
 * 翻译接口调用封装
 */
class TranslateRequestCoroutine(
    private val dialog: GlobalFloatTranslateDialog,
    private val translateText: String
) {

    suspend operator fun invoke() {
        val sourceLanguage =
            JsonUtils.json2Bean(
                ScreenLanguagePrefs.getInstance()
                    .getSourceLanguage(), Language::class.java
            ).name
        val targetLanguage =
            JsonUtils.json2Bean(
                ScreenLanguagePrefs.getInstance()
                    .getTargetLanguage(), Language::class.java
            ).name
        // The request takes its languages from the dialog's own fields, while the handlers get the
        // names read from preferences, so the two can differ.
        val params = TextTranslatorRequestParams(
            dialog.sourceLanguage,
            dialog.targetLanguage,
            translateText
        )
        dialog.liveState.translate(
            params,
            onComplete = FloatTranslateResultHandler(sourceLanguage, targetLanguage, dialog),
            onFailure = DragTranslationFailHandler(sourceLanguage, targetLanguage, dialog)
        )
    }
}
