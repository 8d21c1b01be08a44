/*
 * Turns camera-result screen actions into language changes on the shared CameraTranslatorManager
 * singleton, and into events pushed through the state flow for the view to render. A language
 * change rewrites the source and target code and name on that singleton. It then emits a
 * ShowLanguageEvent with the target name first and the source name second. Next it persists the
 * choice or updates history, and it finishes with a ShowOriginalPhotoEvent carrying two empty
 * strings. Because state is a StateFlow, a slow collector may see only the last event of a burst,
 * such as the photo event rather than the language event from the same call.
 */
package com.ralvolio.translator

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.ralvolio.translator.module.camera.result.CameraResultEvent
import com.ralvolio.translator.module.camera.result.CameraViewAction
import kotlinx.coroutines.flow.MutableStateFlow

internal class CameraResultViewModel : ViewModel() {

    /**
     * Starts with an empty toast event; each view action sends its results through st.value.
     */
    val state = MutableStateFlow<CameraResultEvent>(
        CameraResultEvent.ShowToastEvent(
            ""
        )
    )

    /**
     * Dispatches on the action type; an action of any other type falls through every branch and
     * changes nothing.
     */
    fun onViewAction(action: CameraViewAction) {
        val st = state
        if (action is CameraViewAction.SwapLanguagesAction) {
            // Holds the old target code so the code and name pairs can be exchanged through
            // temporaries; for example, source en with target zh becomes source zh with target en.
            val targetLanguageCode =
                CameraTranslatorManager.instance.targetLanguageCode
            CameraTranslatorManager.instance.targetLanguageCode = CameraTranslatorManager.instance.sourceLanguageCode
            CameraTranslatorManager.instance.sourceLanguageCode = targetLanguageCode
            val targetName = CameraTranslatorManager.instance.targetLanguageName
            CameraTranslatorManager.instance.targetLanguageName = CameraTranslatorManager.instance.sourceLanguageName
            CameraTranslatorManager.instance.sourceLanguageName = targetName
            // Every ShowLanguageEvent here takes the target name first and the source name second,
            // read after the fields have been updated.
            st.value = CameraResultEvent.ShowLanguageEvent(CameraTranslatorManager.instance.targetLanguageName, CameraTranslatorManager.instance.sourceLanguageName)
            // Hands the already swapped pair to the manager, source code and name first, target
            // code and name second.
            CameraTranslatorManager.instance.setLanguagePair(
                CameraTranslatorManager.instance.sourceLanguageCode,
                CameraTranslatorManager.instance.sourceLanguageName,
                CameraTranslatorManager.instance.targetLanguageCode,
                CameraTranslatorManager.instance.targetLanguageName
            )
            st.value = CameraResultEvent.ShowOriginalPhotoEvent("", "")
        } else if (action is CameraViewAction.ChooseSourceLanguageAction) {
            val sourceLanguageCode =
                CameraTranslatorManager.instance.sourceLanguageCode
            // Only reports the current code for the dialog; nothing changes until a
            // SourceLanguageAfterSelectAction arrives.
            st.value = CameraResultEvent.ShowSourceLanguageSelectDialogEvent(sourceLanguageCode)
        } else if (action is CameraViewAction.ChooseTargetLanguageAction) {
            val targetLanguageCode =
                CameraTranslatorManager.instance.targetLanguageCode
            // Only reports the current code for the dialog; nothing changes until a
            // TargetLanguageAfterSelectAction arrives.
            st.value = CameraResultEvent.ShowTargetLanguageSelectDialogEvent(targetLanguageCode)
        } else if (action is CameraViewAction.SourceLanguageAfterSelectAction) {
            val languageRecentFlag = action.isRecentList
            val language = action.language
            // Picking the language already in use returns early, so no event, persistence or
            // history update happens.
            if (TextUtils.equals(
                    language.language,
                    CameraTranslatorManager.instance.sourceLanguageCode
                )
            ) {
                return
            }
            CameraTranslatorManager.instance.sourceLanguageCode = language.language
            CameraTranslatorManager.instance.sourceLanguageName = language.name
            // When isSourceChinese is false for the new source, the target is forced to the fixed
            // "zh-CHS" code and its resource name, and that target is added to target history. A
            // Chinese source leaves the target unchanged.
            if (!CameraTranslatorManager.instance.isSourceChinese) {
                CameraTranslatorManager.instance.targetLanguageCode =
                    "zh-CHS"
                CameraTranslatorManager.instance.targetLanguageName = AppContextHolder.getString(R.string.ssfyj_app_ts_yd_zh_chs)
                CameraTranslatorManager.instance.addTargetHistoryByCode(
                    CameraTranslatorManager.instance.targetLanguageCode,
                    CameraTranslatorManager.instance.targetLanguageName
                )
            }
            // Emitted after the possible target reset, so it carries both final names.
            st.value = CameraResultEvent.ShowLanguageEvent(CameraTranslatorManager.instance.targetLanguageName, CameraTranslatorManager.instance.sourceLanguageName)

            CameraTranslatorManager.instance.persistSourceLanguageByCode(
                CameraTranslatorManager.instance.sourceLanguageCode,
                CameraTranslatorManager.instance.sourceLanguageName
            )

            // A pick from the recent list moves that entry to the top of source history. A pick
            // from the full list is added to history only when LanguageManager.isCheckItemCode
            // returns false for its code.
            if (languageRecentFlag) {
                CameraTranslatorManager.instance.moveSourceHistoryToTopByCode(
                    CameraTranslatorManager.instance.sourceLanguageCode,
                    CameraTranslatorManager.instance.sourceLanguageName
                )
            } else {
                if (!LanguageManager.isCheckItemCode(
                        language.language
                    )
                ) {
                    CameraTranslatorManager.instance.addSourceHistoryByCode(
                        CameraTranslatorManager.instance.sourceLanguageCode,
                        CameraTranslatorManager.instance.sourceLanguageName
                    )
                }
            }
            st.value = CameraResultEvent.ShowOriginalPhotoEvent("", "")
        } else if (action is CameraViewAction.TargetLanguageAfterSelectAction) {
            val languageRecentFlag = action.isRecentList
            val language = action.language
            if (TextUtils.equals(
                    language.language,
                    CameraTranslatorManager.instance.targetLanguageCode
                )
            ) {
                return
            }
            CameraTranslatorManager.instance.targetLanguageCode = language.language
            CameraTranslatorManager.instance.targetLanguageName = language.name
            st.value = CameraResultEvent.ShowLanguageEvent(CameraTranslatorManager.instance.targetLanguageName, CameraTranslatorManager.instance.sourceLanguageName)

            CameraTranslatorManager.instance.persistTargetLanguageByCode(
                CameraTranslatorManager.instance.targetLanguageCode,
                CameraTranslatorManager.instance.targetLanguageName
            )

            // Mirrors the source branch without a forced counterpart and without the
            // isCheckItemCode test: full-list picks are always added to target history, and recent
            // picks are moved to the top.
            if (!languageRecentFlag) {
                CameraTranslatorManager.instance.addTargetHistoryByCode(
                    CameraTranslatorManager.instance.targetLanguageCode,
                    CameraTranslatorManager.instance.targetLanguageName
                )
            } else {
                CameraTranslatorManager.instance.moveTargetHistoryToTopByCode(
                    CameraTranslatorManager.instance.targetLanguageCode,
                    CameraTranslatorManager.instance.targetLanguageName
                )
            }
            st.value = CameraResultEvent.ShowOriginalPhotoEvent("", "")
        }
    }
}
