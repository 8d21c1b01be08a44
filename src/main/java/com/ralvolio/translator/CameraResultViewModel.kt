package com.ralvolio.translator

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.ralvolio.translator.module.camera.result.CameraResultEvent
import com.ralvolio.translator.module.camera.result.CameraViewAction

internal class CameraResultViewModel : ViewModel() {

    /**
     * Starts with an empty toast event; each view action sends its results through st.b.
     */
    val state = EventBusHelper.createFlow(
        CameraResultEvent.ShowToastEvent(
            ""
        )
    )

    fun onViewAction(action: CameraViewAction) {
        val st = state
        if (action is CameraViewAction.SwapLanguagesAction) {
            // The old target code is saved before it is overwritten, so the source gets it
            // afterwards. The names are swapped the same way.
            val targetLanguageCode =
                AppConfig.instance.targetLanguageCode
            AppConfig.instance.updateTargetLanguageCode(
                AppConfig.instance.sourceLanguageCode
            )
            AppConfig.instance.updateSourceLanguageCode(
                targetLanguageCode
            )
            val targetName = AppConfig.instance.targetLanguageName
            AppConfig.instance.updateTargetLanguageName(
                AppConfig.instance.sourceLanguageName
            )
            AppConfig.instance.updateSourceLanguageName(targetName)
            st.b(
                CameraResultEvent.ShowLanguageEvent(
                    AppConfig.instance.targetLanguageName,
                    AppConfig.instance.sourceLanguageName
                )
            )
            // The swapped pair is persisted only after the new names have been sent to the view.
            AppConfig.instance.setLanguagePair(
                AppConfig.instance.sourceLanguageCode,
                AppConfig.instance.sourceLanguageName,
                AppConfig.instance.targetLanguageCode,
                AppConfig.instance.targetLanguageName
            )
            // Each completed language change ends by asking the view to show the original photo,
            // with both fields empty.
            st.b(
                CameraResultEvent.ShowOriginalPhotoEvent(
                    "", ""
                )
            )
        } else if (action is CameraViewAction.ChooseSourceLanguageAction) {
            val sourceLanguageCode =
                AppConfig.instance.sourceLanguageCode
            st.b(
                CameraResultEvent.ShowSourceLanguageSelectDialogEvent(sourceLanguageCode)
            )
        } else if (action is CameraViewAction.ChooseTargetLanguageAction) {
            val targetLanguageCode =
                AppConfig.instance.targetLanguageCode
            st.b(
                CameraResultEvent.ShowTargetLanguageSelectDialogEvent(targetLanguageCode)
            )
        } else if (action is CameraViewAction.SourceLanguageAfterSelectAction) {
            val languageRecentFlag = action.isRecentList
            val language = action.language
            // Picking the language that is already the source does nothing: nothing is stored and
            // no event is sent.
            if (TextUtils.equals(
                    language.language,
                    AppConfig.instance.sourceLanguageCode
                )
            ) {
                return
            }
            AppConfig.instance.updateSourceLanguageCode(
                language.language
            )
            AppConfig.instance.updateSourceLanguageName(language.name)
            // If the new source is not Chinese, the target is forced to "zh-CHS" and added to
            // target history.
            if (!AppConfig.instance.isSourceChinese) {
                AppConfig.instance.targetLanguageCode =
                    "zh-CHS"
                AppConfig.instance.updateTargetLanguageName(
                    AppContext.getString(R.string.ssfyj_app_ts_yd_zh_chs)
                )
                AppConfig.instance.addTargetHistoryByCode(
                    AppConfig.instance.targetLanguageCode,
                    AppConfig.instance.targetLanguageName
                )
            }
            st.b(
                CameraResultEvent.ShowLanguageEvent(
                    AppConfig.instance.targetLanguageName,
                    AppConfig.instance.sourceLanguageName
                )
            )

            AppConfig.instance.persistSourceLanguageByCode(
                AppConfig.instance.sourceLanguageCode,
                AppConfig.instance.sourceLanguageName
            )

            // A pick from the recent list only moves that entry to the top. A pick from the full
            // list is added to history unless isCheckItemCode is true for its code.
            if (languageRecentFlag) {
                AppConfig.instance.moveSourceHistoryToTopByCode(
                    AppConfig.instance.sourceLanguageCode,
                    AppConfig.instance.sourceLanguageName
                )
            } else {
                if (!LanguageRepository.instance.isCheckItemCode(
                        language.language
                    )
                ) {
                    AppConfig.instance.addSourceHistoryByCode(
                        AppConfig.instance.sourceLanguageCode,
                        AppConfig.instance.sourceLanguageName
                    )
                }
            }
            st.b(
                CameraResultEvent.ShowOriginalPhotoEvent(
                    "", ""
                )
            )
        } else if (action is CameraViewAction.TargetLanguageAfterSelectAction) {
            val languageRecentFlag = action.isRecentList
            val language = action.language
            // Picking the language that is already the target does nothing: nothing is stored and
            // no event is sent.
            if (TextUtils.equals(
                    language.language,
                    AppConfig.instance.targetLanguageCode
                )
            ) {
                return
            }
            AppConfig.instance.updateTargetLanguageCode(
                language.language
            )
            AppConfig.instance.updateTargetLanguageName(language.name)
            st.b(
                CameraResultEvent.ShowLanguageEvent(
                    AppConfig.instance.targetLanguageName,
                    AppConfig.instance.sourceLanguageName
                )
            )

            AppConfig.instance.persistTargetLanguageByCode(
                AppConfig.instance.targetLanguageCode,
                AppConfig.instance.targetLanguageName
            )

            // This mirrors the source branch, except that every pick from the full list is added
            // to history.
            if (!languageRecentFlag) {
                AppConfig.instance.addTargetHistoryByCode(
                    AppConfig.instance.targetLanguageCode,
                    AppConfig.instance.targetLanguageName
                )
            } else {
                AppConfig.instance.moveTargetHistoryToTopByCode(
                    AppConfig.instance.targetLanguageCode,
                    AppConfig.instance.targetLanguageName
                )
            }
            st.b(
                CameraResultEvent.ShowOriginalPhotoEvent(
                    "", ""
                )
            )
        }
    }
}
