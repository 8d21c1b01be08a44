/*
 * Holds the state of the camera result screen and turns each CameraViewAction into a
 * CameraResultEvent written to uiState, which the screen collects. The photo path and type stored
 * by ShowOriginalPhotoAction feed the OCR cache key and let restoreLastTranslation replay the
 * photo after a language change. OCR results come either from CameraTranslatorManager's cache or
 * from ocrTranslate launched in viewModelScope, and showOcrResult fills the texts that the share,
 * copy and retranslate actions read. The language pair is not stored here: every read and write
 * goes through the CameraTranslatorManager singleton.
 */
package com.ralvolio.translator.module.camera.result

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.CameraTranslatorManager
import com.ralvolio.translator.LanguageManager
import com.ralvolio.translator.R
import com.ralvolio.translator.AppContextHolder.getString
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class CameraResultViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * StateFlow keeps only the latest value, so an event replaced before a collector reads it is
     * never seen. The flow starts with a toast event carrying an empty message.
     */
    val uiState = MutableStateFlow<CameraResultEvent>(CameraResultEvent.ShowToastEvent(""))
    /**
     * Holds the running OCR coroutine so that a new DoOcrAction can cancel it, and onCleared can
     * stop it when the view model goes away.
     */
    var translateJob: Job? = null

    /**
     * Set only by showOcrResult. An empty value means no result yet, and the share and retranslate
     * branches check for that.
     */
    var sourceText: String = ""
    var targetText: String = ""
    /**
     * Default type until a ShowOriginalPhotoAction supplies one; it is passed on to the photo and
     * OCR result events.
     */
    var photoType: String = "takePhoto"
    var photoPath: String = ""

    fun handleViewAction(viewAction: CameraViewAction) {
        when (viewAction) {
            is CameraViewAction.ShowOriginalPhotoAction -> {
                photoType = viewAction.type
                val path = viewAction.path
                val type = photoType
                // An empty path is ignored: photoType has already been updated, but photoPath
                // keeps its old value and no event is emitted.
                if (!TextUtils.isEmpty(path)) {
                    photoPath = path
                    uiState.value = CameraResultEvent.ShowOriginalPhotoEvent(path, type)
                }
            }
            is CameraViewAction.DoOcrAction -> {
                val bitmap = viewAction.bitmap
                // A null bitmap emits EmptyEvent instead of running OCR.
                if (bitmap == null) {
                    uiState.value = CameraResultEvent.EmptyEvent()
                } else {
                    val path = photoPath
                    val sourceCode = CameraTranslatorManager.instance.sourceLanguageCode
                    val targetCode = CameraTranslatorManager.instance.targetLanguageCode
                    // cached results are keyed by photo path and language pair
                    val cacheKey = "$path-$sourceCode-$targetCode"
                    val result = CameraTranslatorManager.instance.ocrResultCache[cacheKey]
                    if (result != null) {
                        showOcrResult(result)
                    } else {
                        try {
                            // The previous request's coroutine is cancelled first, so only the
                            // newest job is tracked. Any exception from cancelling or launching is
                            // shown as EmptyEvent.
                            translateJob?.cancel()
                            translateJob = viewModelScope.launch {
                                ocrTranslate(this@CameraResultViewModel, bitmap, cacheKey)
                            }
                        } catch (ex: Exception) {
                            uiState.value = CameraResultEvent.EmptyEvent()
                        }
                    }
                }
            }
            is CameraViewAction.ShareSourceTextAction -> {
                // An empty sourceText means there is no OCR result, so a failure toast is shown
                // instead of copying.
                if (TextUtils.isEmpty(sourceText)) {
                    val msg = getString(R.string.ssfyj_app_ts_translator_failed)
                    uiState.value = CameraResultEvent.ShowToastEvent(msg)
                } else {
                    val event = CameraResultEvent.CopyResultEvent(sourceText)
                    uiState.value = event
                }
            }
            is CameraViewAction.ShareTargetTextAction -> {
                // Same empty check as the branch above; a non-empty text produces a share event
                // rather than a copy event.
                if (TextUtils.isEmpty(sourceText)) {
                    val msg = getString(R.string.ssfyj_app_ts_translator_failed)
                    uiState.value = CameraResultEvent.ShowToastEvent(msg)
                } else {
                    val event = CameraResultEvent.ShareResultEvent(sourceText)
                    uiState.value = event
                }
            }
            is CameraViewAction.RetranslateAction -> {
                // Returns without emitting any event unless both texts are non-empty.
                if(TextUtils.isEmpty(targetText) || TextUtils.isEmpty(sourceText)){
                    return
                }
                var text = CameraTranslatorManager.instance.targetLanguageCode

                // Keeps only the part before the first hyphen: "zh-CHS" becomes "zh", while a code
                // such as "en" passes through unchanged.
                if (text.contains("-")) {
                    val split = text.split("-")
                    text = split[0]
                }
                uiState.value = CameraResultEvent.StartEditedEvent(targetText, sourceText, text)
            }
            is CameraViewAction.SwapLanguagesAction -> {
                // Swaps the codes and the names through temporaries, then emits the names in
                // target, source order as elsewhere in this class. It then persists the new pair
                // and replays the stored photo.
                val targetCode = CameraTranslatorManager.instance.targetLanguageCode
                CameraTranslatorManager.instance.targetLanguageCode = CameraTranslatorManager.instance.sourceLanguageCode
                CameraTranslatorManager.instance.sourceLanguageCode = targetCode
                val targetName = CameraTranslatorManager.instance.targetLanguageName
                CameraTranslatorManager.instance.targetLanguageName = CameraTranslatorManager.instance.sourceLanguageName
                CameraTranslatorManager.instance.sourceLanguageName = targetName
                uiState.value = CameraResultEvent.ShowLanguageEvent(CameraTranslatorManager.instance.targetLanguageName, CameraTranslatorManager.instance.sourceLanguageName)
                CameraTranslatorManager.instance.setLanguagePair(CameraTranslatorManager.instance.sourceLanguageCode, CameraTranslatorManager.instance.sourceLanguageName, CameraTranslatorManager.instance.targetLanguageCode, CameraTranslatorManager.instance.targetLanguageName)
                restoreLastTranslation()
            }
            is CameraViewAction.ChooseSourceLanguageAction -> {
                uiState.value = CameraResultEvent.ShowSourceLanguageSelectDialogEvent(CameraTranslatorManager.instance.sourceLanguageCode)
            }
            is CameraViewAction.ChooseTargetLanguageAction -> {
                val targetLanguageCode = CameraTranslatorManager.instance.targetLanguageCode
                uiState.value = CameraResultEvent.ShowTargetLanguageSelectDialogEvent(targetLanguageCode)
            }
            is CameraViewAction.SourceLanguageAfterSelectAction -> {
                val isRecent = viewAction.isRecentList
                val language = viewAction.language
                val languageCode = language.language
                // Picking the current source language does nothing: no event, no persistence and
                // no history change.
                if (TextUtils.equals(languageCode, CameraTranslatorManager.instance.sourceLanguageCode)) {
                    return
                }
                CameraTranslatorManager.instance.sourceLanguageCode = language.language
                CameraTranslatorManager.instance.sourceLanguageName = language.name
                // When isSourceChinese is false for the new source, the target is forced to
                // "zh-CHS" and recorded in target history.
                if (!CameraTranslatorManager.instance.isSourceChinese) {
                    CameraTranslatorManager.instance.targetLanguageCode = "zh-CHS"
                    CameraTranslatorManager.instance.targetLanguageName = getString(R.string.ssfyj_app_ts_yd_zh_chs)
                    CameraTranslatorManager.instance.addTargetHistoryByCode(CameraTranslatorManager.instance.targetLanguageCode, CameraTranslatorManager.instance.targetLanguageName)
                }
                uiState.value = CameraResultEvent.ShowLanguageEvent(CameraTranslatorManager.instance.targetLanguageName, CameraTranslatorManager.instance.sourceLanguageName)
                CameraTranslatorManager.instance.persistSourceLanguageByCode(CameraTranslatorManager.instance.sourceLanguageCode, CameraTranslatorManager.instance.sourceLanguageName)

                // A language chosen from the recent list moves to the top of source history. Any
                // other choice is added to it unless LanguageManager.isCheckItemCode is true for
                // the code.
                if (isRecent) {
                    CameraTranslatorManager.instance.moveSourceHistoryToTopByCode(CameraTranslatorManager.instance.sourceLanguageCode, CameraTranslatorManager.instance.sourceLanguageName)
                } else {
                    if (!LanguageManager.isCheckItemCode(language.language)) {
                        CameraTranslatorManager.instance.addSourceHistoryByCode(CameraTranslatorManager.instance.sourceLanguageCode, CameraTranslatorManager.instance.sourceLanguageName)
                    }
                }
                restoreLastTranslation()
            }
            is CameraViewAction.TargetLanguageAfterSelectAction -> {
                val isRecent = viewAction.isRecentList
                val language = viewAction.language
                val languageCode = language.language
                // Same early return as for the source language: reselecting the current target
                // changes nothing.
                if (TextUtils.equals(languageCode, CameraTranslatorManager.instance.targetLanguageCode)) {
                    return
                }
                CameraTranslatorManager.instance.targetLanguageCode = language.language
                CameraTranslatorManager.instance.targetLanguageName = language.name
                uiState.value = CameraResultEvent.ShowLanguageEvent(CameraTranslatorManager.instance.targetLanguageName, CameraTranslatorManager.instance.sourceLanguageName)
                CameraTranslatorManager.instance.persistTargetLanguageByCode(CameraTranslatorManager.instance.targetLanguageCode, CameraTranslatorManager.instance.targetLanguageName)

                if (isRecent) {
                    CameraTranslatorManager.instance.moveTargetHistoryToTopByCode(CameraTranslatorManager.instance.targetLanguageCode, CameraTranslatorManager.instance.targetLanguageName)
                } else {
                    CameraTranslatorManager.instance.addTargetHistoryByCode(CameraTranslatorManager.instance.targetLanguageCode, CameraTranslatorManager.instance.targetLanguageName)
                }
                restoreLastTranslation()
            }
        }
    }

    /**
     * Rebuilds both texts from scratch, and each region adds one line ending in
     * System.lineSeparator(). Regions "a" and "b" give "a\nb\n" where the separator is "\n". Null
     * regions leave both texts empty.
     */
    fun showOcrResult(result: OCRTranslateResult) {
        targetText = ""
        sourceText = ""
        for (region in result.regions.orEmpty()) {
            targetText += region.context + System.lineSeparator()
            sourceText += region.tranContent + System.lineSeparator()
        }

        // Prefixes renderImage with a JPEG base64 data URI header so it can be displayed as an
        // image source.
        val image = "data:image/jpg;base64," + result.renderImage
        val event = CameraResultEvent.ShowYouDaoOcrResultEvent(image, photoType)
        uiState.value = event
    }

    /**
     * Without a stored photo only EmptyEvent is emitted. Otherwise the stored type and path are
     * dispatched again, which emits ShowOriginalPhotoEvent once more.
     */
    fun restoreLastTranslation() {
        if (TextUtils.isEmpty(photoPath)) {
            uiState.value = CameraResultEvent.EmptyEvent()
        } else {
            val event = CameraViewAction.ShowOriginalPhotoAction(photoType, photoPath)
            handleViewAction(event)
        }
    }

    /**
     * Cancels an OCR coroutine that may still be running when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        translateJob?.cancel()
    }
}
