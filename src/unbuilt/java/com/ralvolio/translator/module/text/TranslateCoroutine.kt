package com.ralvolio.translator.module.text

import android.os.Bundle
import androidx.lifecycle.viewModelScope

import com.base.subscribe.UserManager
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.CallbacksCoroutine
import com.ralvolio.translator.CoroutineCallbacks
import com.ralvolio.translator.CoroutineErrorHandler
import com.ralvolio.translator.CoroutineLauncher
import com.ralvolio.translator.ErrorAction
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.HomeTranslationErrorHandler
import com.ralvolio.translator.MainDispatchers
import com.ralvolio.translator.R
import com.ralvolio.translator.TextHistorySaver
import com.ralvolio.translator.TrialUtils
import com.ralvolio.translator.VipNavigator
import com.ralvolio.translator.bean.TextTranslatorRequestParams

/**
 * The request captures the source and target codes at call time, so later language changes do not
 * alter it.
 */
internal suspend fun HomeTextTranslationViewModel.translateText(text: String) {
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
            if (!UserManager.isVip()) {
                VipNavigator.showRemainingFreeToast()
            }
            // Runs TextHistorySaver in viewModelScope with the callbacks' error handling
            val callbacks = CoroutineCallbacks<Any?>()
            callbacks.block = TextHistorySaver(this, result, null)
            callbacks.onResult = ErrorAction(this)
            callbacks.onError = HomeTranslationErrorHandler
            // History saving is launched and not awaited, so the UI updates below run without
            // waiting for it. Its errors go to the callbacks, not here.
            CoroutineLauncher.launch(
                viewModelScope,
                CoroutineErrorHandler(callbacks),
                0,
                CallbacksCoroutine(MainDispatchers.dispatcher, callbacks, null),
                2
            )
            // These fields change only on success. The failure branch leaves inEditMode,
            // lastTranslatedText and lastResult as they were.
            inEditMode = false
            lastTranslatedText = latestSourceText
            lastResult = latestResultText
            uiState.b(TranslationEvent.LoadingVisible(false))
            uiState.b(TranslationEvent.SecondaryLoadingVisible(true))
            uiState.b(TranslationEvent.ActionButtons(false, false, false))
            uiState.b(TranslationEvent.ResetResult())
            // The names are read once so the shown result and the analytics event use the same
            // pair.
            val sourceLanguageNameSnapshot = sourceLanguageName
            val targetLanguageNameSnapshot = targetLanguageName
            uiState.b(
                TranslationEvent.ShowState(
                    sourceLanguageNameSnapshot,
                    true,
                    true
                )
            )
            // History is replaced by an empty list with false while a result is shown.
            uiState.b(TranslationEvent.ShowHistory(ArrayList(), false))
            uiState.b(
                TranslationEvent.ShowResult(
                    true,
                    sourceLanguageNameSnapshot,
                    result.sourceContent,
                    targetLanguageNameSnapshot,
                    result.targetContent
                )
            )
            uiState.b(
                TranslationEvent.ImageVisibility(
                    false,
                    TrialUtils.isNotVip()
                )
            )
            uiState.b(TranslationEvent.BottomVisibility(false))
            EventReporter.reportEventWithBundle(
                AppContextHolder.instance,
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
                AppContextHolder.instance,
                "text_translation_failure",
                Bundle().apply {
                    putString("source_language", sourceLanguageNameSnapshot)
                    putString("target_language", targetLanguageNameSnapshot)
                    putString("message", message)
                }
            )
            uiState.b(TranslationEvent.LoadingVisible(false))
            uiState.b(
                TranslationEvent.LanguageCheckError(
                    AppContextHolder.getString(R.string.ssfyj_app_ts_translator_failed)
                )
            )
        }
    )
}
