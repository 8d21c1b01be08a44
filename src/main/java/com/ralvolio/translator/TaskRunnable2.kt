package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

/**
 * One runnable for three jobs chosen by operationType. The types of taskRunner and exception
 * depend on it, and a mismatch fails the cast.
 */
internal class TaskRunnable2(
    val taskRunner: Any?,
    val exception: Any?,
    val operationType: Int
) : Runnable {

    override fun run() {
        when (operationType) {
            0 -> {
                // Type 0: a JsonPostRequest and an Exception; the request's error handler is
                // notified with code 0.
                val request = taskRunner as JsonPostRequest
                val exception = this.exception as Exception

                exception.message
                request.errorHandler.notifyError(0)
            }

            1 -> {
                // Type 1: the payload is a language list, emitted as the recent-languages state.
                val viewModel = taskRunner as LanguageViewModel
                @Suppress("UNCHECKED_CAST")
                val languageList = this.exception as List<Language>

                viewModel.stateFlow.emit(LanguageUiState.RecentLanguages(languageList))
            }

            else -> {
                // Any other type starts translating the given text in the floating dialog.
                val dialog = taskRunner as GlobalFloatTranslateDialog
                val inputText = this.exception as String

                // The pending token callback is removed before a new one is posted, so one 10 s
                // timer is pending at a time.
                MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
                MainThreadHandler.postDelayedWithToken(
                    "NET_WORK_TOKEN",
                    10000L,
                    DelayedActionRunnable(dialog, 4)
                )

                val prefs = ScreenLanguagePrefs.ScreenLanguagePrefsHolder.instance
                val sourcePairJson = prefs.sourcePairJson
                // Both stored pairs must parse to a Language, or the cast fails.
                val sourceLang = LoginHelper.json2BeanByClass(sourcePairJson, Language::class.java) as Language
                dialog.sourceLanguage = sourceLang.getLanguage()

                val targetPairJson = prefs.targetPairJson
                val targetLang = LoginHelper.json2BeanByClass(targetPairJson, Language::class.java) as Language
                dialog.targetLanguage = targetLang.getLanguage()

                dialog.isDismissed = false

                dialog.sourceTextView?.setText(inputText)
                dialog.translationTextView?.scrollTo(0, 0)
                dialog.translationContainer?.setVisibility(View.GONE)
                dialog.setClearButtonVisibility(false)
                dialog.setLoadingLayoutVisibility(true)

                // Any running translation job is cancelled before the new one replaces it.
                dialog.translationJob?.cancel(null)
                dialog.translationJob = CoroutineLauncher.launch(
                    AppCoroutineScope.scope,
                    AppCoroutineScope.context.plus(MainDispatchers.main),
                    0,
                    TranslateRequestCoroutine(null, dialog, inputText),
                    2
                )
            }
        }
    }
}
