/*
 * Runs a text translation with the view model's current source and target codes through
 * stateLock.translate, which takes a success callback and a failure callback. On success it
 * updates the view model's edit state and last texts, starts saving history on the IO dispatcher,
 * and sends a run of UI events that end the loading dialog, update input and visibility state,
 * clear the history list and show the result panel, then reports a success event. On failure it
 * reports the error message, ends loading and shows a failure toast.
 */
package com.ralvolio.translator.module.text

import android.os.Bundle
import androidx.lifecycle.viewModelScope

import com.base.subscribe.UserManager
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.R
import com.ralvolio.translator.TextHistorySaver
import com.ralvolio.translator.TrialUtils
import com.ralvolio.translator.VipNavigator
import com.ralvolio.translator.bean.TextTranslatorRequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun HomeTextTranslationViewModel.translateText(text: String) {
    // The codes are read once here, so changing them during the request does not alter it.
    val translationRequestParams = TextTranslatorRequestParams(
        sourceLanguageCode,
        targetLanguageCode,
        text
    )
    stateLock.translate(
        translationRequestParams,
        { result ->
            val latestSourceText = result.sourceContent
            val latestResultText = result.targetContent
            // The free-count toast from VipNavigator is shown only to users who are not VIP.
            if (!UserManager.isVip()) {
                VipNavigator.showRemainingFreeToast()
            }
            // History saving is launched and not awaited, so the UI updates below run without
            // waiting for it.
            viewModelScope.launch(Dispatchers.IO) { TextHistorySaver(this@translateText, result).save() }
            // These fields record the new source and result and leave edit mode before any UI
            // event is sent.
            inEditMode = false
            lastTranslatedText = latestSourceText
            lastResult = latestResultText
            uiState.trySend(TranslationEvent.LoadingDialog(false))
            uiState.trySend(TranslationEvent.ImageVisibility(true))
            uiState.trySend(TranslationEvent.ActionButtonState(false, false, false))
            uiState.trySend(TranslationEvent.InputFocus(false))
            // The names are copied once so the input state, result panel and success event all use
            // the same pair.
            val sourceLanguageNameSnapshot = sourceLanguageName
            val targetLanguageNameSnapshot = targetLanguageName
            uiState.trySend(
                TranslationEvent.InputState(
                    sourceLanguageNameSnapshot,
                    true,
                    true
                )
            )
            // An empty list with false clears the history list while the result panel is shown.
            uiState.trySend(TranslationEvent.HistoryList(ArrayList(), false))
            uiState.trySend(
                TranslationEvent.ShowResult(
                    true,
                    sourceLanguageNameSnapshot,
                    result.sourceContent,
                    targetLanguageNameSnapshot,
                    result.targetContent
                )
            )
            uiState.trySend(
                TranslationEvent.VipEntryVisibility(
                    false,
                    TrialUtils.isNotVip()
                )
            )
            uiState.trySend(TranslationEvent.BottomVisibility(false))
            EventReporter.reportEventWithBundle(
                AppContextHolder.context,
                "text_translation_success",
                Bundle().apply {
                    putString("source_language", sourceLanguageNameSnapshot)
                    putString("target_language", targetLanguageNameSnapshot)
                }
            )
        },
        { code, message ->
            val sourceLanguageNameSnapshot = sourceLanguageName
            val targetLanguageNameSnapshot = targetLanguageName
            EventReporter.reportEventWithBundle(
                AppContextHolder.context,
                "text_translation_failure",
                Bundle().apply {
                    putString("source_language", sourceLanguageNameSnapshot)
                    putString("target_language", targetLanguageNameSnapshot)
                    putString("message", message)
                }
            )
            uiState.trySend(TranslationEvent.LoadingDialog(false))
            uiState.trySend(
                TranslationEvent.ShowToast(
                    AppContextHolder.getString(R.string.ssfyj_app_ts_translator_failed)
                )
            )
        }
    )
}
