package com.ralvolio.translator.module.camera.result

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.AppConfig
import com.ralvolio.translator.LanguageRepository
import com.ralvolio.translator.R
import com.ralvolio.translator.ResourceUtils.getString
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Turns view actions into UI events on uiState. It also keeps the last OCR texts and photo for
 * sharing, editing and re-showing.
 */
internal class CameraResultViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * StateFlow skips a value equal to the current one, so an event posted twice while comparing
     * equal reaches collectors once.
     */
    val uiState = MutableStateFlow<CameraResultEvent>(CameraResultEvent.ShowToastEvent(""))
    var translateJob: Job? = null

    var sourceText: String = ""
    var targetText: String = ""
    var photoType: String = "takePhoto"
    var photoPath: String = ""

    fun handleViewAction(viewAction: CameraViewAction) {
        when (viewAction) {
            is CameraViewAction.ShowOriginalPhotoAction -> {
                photoType = viewAction.type
                val path = viewAction.path
                val type = photoType
                // An empty path leaves photoPath and the screen unchanged.
                if (!TextUtils.isEmpty(path)) {
                    photoPath = path
                    uiState.value = CameraResultEvent.ShowOriginalPhotoEvent(path, type)
                }
            }
            is CameraViewAction.DoOcrAction -> {
                val bitmap = viewAction.bitmap
                if (bitmap == null) {
                    uiState.value = CameraResultEvent.EmptyEvent()
                } else {
                    val path = photoPath
                    val sourceCode = AppConfig.inst.sourceLanguageCode
                    val targetCode = AppConfig.inst.targetLanguageCode
                    // cached results are keyed by photo path and language pair
                    val cacheKey = "$path-$sourceCode-$targetCode"
                    // A hit skips the network. For example, "/a.jpg-en-zh-CHS" is reused until the
                    // photo or either language changes.
                    val result = AppConfig.inst.ocrResultCache[cacheKey]
                    if (result != null) {
                        showOcrResult(result)
                    } else {
                        try {
                            // Only one lookup runs at a time, and a newer request cancels the
                            // previous one.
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
                // Empty text means there is no OCR result yet, so a failure toast is shown
                // instead.
                if (TextUtils.isEmpty(sourceText)) {
                    val msg = getString(R.string.ssfyj_app_ts_translator_failed)
                    uiState.value = CameraResultEvent.ShowToastEvent(msg)
                } else {
                    val event = CameraResultEvent.CopyResultEvent(sourceText)
                    uiState.value = event
                }
            }
            is CameraViewAction.ShareTargetTextAction -> {
                if (TextUtils.isEmpty(sourceText)) {
                    val msg = getString(R.string.ssfyj_app_ts_translator_failed)
                    uiState.value = CameraResultEvent.ShowToastEvent(msg)
                } else {
                    val event = CameraResultEvent.ShareResultEvent(sourceText)
                    uiState.value = event
                }
            }
            is CameraViewAction.RetranslateAction -> {
                // Editing needs both texts, so without them the action is ignored.
                if(TextUtils.isEmpty(targetText) || TextUtils.isEmpty(sourceText)){
                    return
                }
                var text = AppConfig.inst.targetLanguageCode

                // Keeps only the part before the first hyphen; for example, "zh-CHS" becomes "zh".
                if (text.contains("-")) {
                    val split = text.split("-")
                    text = split[0]
                }
                uiState.value = CameraResultEvent.StartEditedEvent(targetText, sourceText, text)
            }
            is CameraViewAction.SwapLanguagesAction -> {
                // Codes and names are swapped through temporaries, then the pair is saved and the
                // photo is shown again.
                val targetCode = AppConfig.inst.targetLanguageCode
                AppConfig.inst.updateTargetLanguageCode(AppConfig.inst.sourceLanguageCode)
                AppConfig.inst.updateSourceLanguageCode(targetCode)
                val targetName = AppConfig.inst.targetLanguageName
                AppConfig.inst.updateTargetLanguageName(AppConfig.inst.sourceLanguageName)
                AppConfig.inst.updateSourceLanguageName(targetName)
                uiState.value = CameraResultEvent.ShowLanguageEvent(AppConfig.inst.targetLanguageName, AppConfig.inst.sourceLanguageName)
                AppConfig.inst.setLanguagePair(AppConfig.inst.sourceLanguageCode, AppConfig.inst.sourceLanguageName, AppConfig.inst.targetLanguageCode, AppConfig.inst.targetLanguageName)
                // Shows the original photo rather than the old result, which belongs to the
                // previous pair.
                restoreLastTranslation()
            }
            is CameraViewAction.ChooseSourceLanguageAction -> {
                uiState.value = CameraResultEvent.ShowSourceLanguageSelectDialogEvent(AppConfig.inst.sourceLanguageCode)
            }
            is CameraViewAction.ChooseTargetLanguageAction -> {
                val targetLanguageCode = AppConfig.inst.targetLanguageCode
                uiState.value = CameraResultEvent.ShowTargetLanguageSelectDialogEvent(targetLanguageCode)
            }
            is CameraViewAction.SourceLanguageAfterSelectAction -> {
                val isRecent = viewAction.isRecentList
                val language = viewAction.language
                val languageCode = language.language
                // Picking the current language again changes nothing and skips the reload.
                if (TextUtils.equals(languageCode, AppConfig.inst.sourceLanguageCode)) {
                    return
                }
                AppConfig.inst.updateSourceLanguageCode(language.language)
                AppConfig.inst.updateSourceLanguageName(language.name)
                // A non-Chinese source forces the target to "zh-CHS" and records that in target
                // history.
                if (!AppConfig.inst.isSourceChinese) {
                    AppConfig.inst.targetLanguageCode = "zh-CHS"
                    AppConfig.inst.updateTargetLanguageName(getString(R.string.ssfyj_app_ts_yd_zh_chs))
                    AppConfig.inst.addTargetHistoryByCode(AppConfig.inst.targetLanguageCode, AppConfig.inst.targetLanguageName)
                }
                uiState.value = CameraResultEvent.ShowLanguageEvent(AppConfig.inst.targetLanguageName, AppConfig.inst.sourceLanguageName)
                AppConfig.inst.persistSourceLanguageByCode(AppConfig.inst.sourceLanguageCode, AppConfig.inst.sourceLanguageName)

                // Recent-list picks are only moved to the top. Other picks are added unless
                // isCheckItemCode holds for the code.
                if (isRecent) {
                    AppConfig.inst.moveSourceHistoryToTopByCode(AppConfig.inst.sourceLanguageCode, AppConfig.inst.sourceLanguageName)
                } else {
                    if (!LanguageRepository.inst.isCheckItemCode(language.language)) {
                        AppConfig.inst.addSourceHistoryByCode(AppConfig.inst.sourceLanguageCode, AppConfig.inst.sourceLanguageName)
                    }
                }
                restoreLastTranslation()
            }
            is CameraViewAction.TargetLanguageAfterSelectAction -> {
                val isRecent = viewAction.isRecentList
                val language = viewAction.language
                val languageCode = language.language
                if (TextUtils.equals(languageCode, AppConfig.inst.targetLanguageCode)) {
                    return
                }
                AppConfig.inst.updateTargetLanguageCode(language.language)
                AppConfig.inst.updateTargetLanguageName(language.name)
                uiState.value = CameraResultEvent.ShowLanguageEvent(AppConfig.inst.targetLanguageName, AppConfig.inst.sourceLanguageName)
                AppConfig.inst.persistTargetLanguageByCode(AppConfig.inst.targetLanguageCode, AppConfig.inst.targetLanguageName)

                // Unlike the source side, every target pick that is not from the recent list is
                // added to history.
                if (isRecent) {
                    AppConfig.inst.moveTargetHistoryToTopByCode(AppConfig.inst.targetLanguageCode, AppConfig.inst.targetLanguageName)
                } else {
                    AppConfig.inst.addTargetHistoryByCode(AppConfig.inst.targetLanguageCode, AppConfig.inst.targetLanguageName)
                }
                restoreLastTranslation()
            }
        }
    }

    /**
     * Rebuilds both texts from scratch, one line per region. A null region list gives empty texts
     * but still shows the image.
     */
    fun showOcrResult(result: OCRTranslateResult) {
        targetText = ""
        sourceText = ""
        for (region in result.regions.orEmpty()) {
            targetText += region.context + System.lineSeparator()
            sourceText += region.tranContent + System.lineSeparator()
        }

        // Wraps the rendered image as a data URI so it can be shown without writing a file.
        val image = "data:image/jpg;base64," + result.renderImage
        val event = CameraResultEvent.ShowYouDaoOcrResultEvent(image, photoType)
        uiState.value = event
    }

    /**
     * With no photo there is nothing to show again, so the empty state is shown.
     */
    fun restoreLastTranslation() {
        if (TextUtils.isEmpty(photoPath)) {
            uiState.value = CameraResultEvent.EmptyEvent()
        } else {
            val event = CameraViewAction.ShowOriginalPhotoAction(photoType, photoPath)
            handleViewAction(event)
        }
    }

    override fun onCleared() {
        super.onCleared()
        translateJob?.cancel()
    }
}
