/*
 * Applies a language code as the view model's source language. The code is looked up, and the
 * found item either triggers a toast or becomes the new source: its name and code go into the view
 * model, the header texts are resent, and the language is stored both as the saved source and in
 * the source list.
 */
package com.ralvolio.translator.module.text

import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.LanguageManager
import com.ralvolio.translator.TextLanguageManager
import com.ralvolio.translator.bean.Language

internal class LanguageCodeHandler(
    private val viewModel: HomeTextTranslationViewModel
) : (String) -> Unit {
    override fun invoke(languageCode: String) {
        val languageItem = LanguageManager.Holder.getInstance().findLanguage(languageCode)
        val languageName = languageItem.name
        val sourceLangCode = languageItem.language
        // The check uses the found item's language, not the code passed in; when it matches, only
        // a toast is sent and no view model field changes.
        if (LanguageManager.isCheckItemCode(sourceLangCode)) {
            viewModel.uiState.trySend(
                TranslationEvent.ShowToast(
                    AppContextHolder.getString(2131821175)
                )
            )
        } else {
            // These fields are set before the two calls below, which read them back from the view
            // model.
            viewModel.sourceLanguageCode = languageItem.language
            viewModel.sourceLanguageName = languageName
            viewModel.uiState.trySend(
                TranslationEvent.HeaderTexts(
                    languageName,
                    viewModel.targetLanguageName
                )
            )
            TextLanguageManager.getInstance().saveSourceLanguage(
                LanguageManager.Holder.getInstance().resolveLanguage(
                    viewModel.sourceLanguageCode,
                    viewModel.sourceLanguageName
                )
            )
            TextLanguageManager.getInstance().addSourceLanguageByCode(
                viewModel.sourceLanguageCode,
                viewModel.sourceLanguageName
            )
        }
    }
}
