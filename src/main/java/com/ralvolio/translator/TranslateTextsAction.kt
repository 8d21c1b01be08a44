/*
 * Gathers the non-empty texts from accessibility node wrappers, reads the saved source and target
 * languages, and sends one list-translation request through the layout's network state. Success
 * goes to a TranslationBeanHandler holding the kept nodes and the layout. Failure goes to a
 * FullTranslateFailHandler. Both handlers get the language names and the callback.
 */
package com.ralvolio.translator

import android.text.TextUtils
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.bean.TextTranslatorListRequestParams
import com.ralvolio.translator.module.floatwindow.FloatFullTranslateLayout

class TranslateTextsAction(
    private val texts: List<AccessibilityNodeWrapper>,
    private val layout: FloatFullTranslateLayout,
    private val callback: () -> Unit,
) {
    /**
     * The handler gets only the nodes whose text went into requestTexts, in the same order,
     * so request positions match positions in the node list it receives.
     */
    suspend fun execute() {
        val requestTexts = mutableListOf<String>()
        val requestNodes = mutableListOf<AccessibilityNodeWrapper>()
        for (text in texts) {
            val textStr = text.text()
            // Null or empty texts are skipped in both lists together, so the two lists keep the
            // same length. If no node has text, the request still goes out with an empty content
            // list.
            if (textStr != null && !TextUtils.isEmpty(textStr)) {
                requestTexts.add(textStr.toString())
                requestNodes.add(text)
            }
        }
        // Each stored language is a JSON string parsed into a Language. Its code goes into the
        // request, and its name goes to the handlers.
        val sourceLanguage =
            JsonUtils.json2Bean(ScreenLanguagePrefs.getInstance().getSourceLanguage(), Language::class.java).language
        val targetLanguage =
            JsonUtils.json2Bean(ScreenLanguagePrefs.getInstance().getTargetLanguage(), Language::class.java).language
        val sourceLanguageName =
            JsonUtils.json2Bean(ScreenLanguagePrefs.getInstance().getSourceLanguage(), Language::class.java).name
        val targetLanguageName =
            JsonUtils.json2Bean(ScreenLanguagePrefs.getInstance().getTargetLanguage(), Language::class.java).name
        layout.networkState.translateList(
            TextTranslatorListRequestParams(
                sourceCode = sourceLanguage,
                targetCode = targetLanguage,
                content = requestTexts
            ),
            TranslationBeanHandler(
                sourceLanguageName,
                targetLanguageName,
                callback,
                requestNodes,
                layout
            ),
            FullTranslateFailHandler(
                sourceLanguageName,
                targetLanguageName,
                callback,
                layout
            ),
        )
    }
}
