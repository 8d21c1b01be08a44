/*
 * Runs one of three deferred actions chosen by operationType, casting taskRunner and exception to
 * the types that action expects. 0 reports an error through a JSON request's error handler. 1
 * pushes a recent-language list into a language dialog's view model. Any other value starts a
 * translation of the given text in the floating translate dialog.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TaskRunnable2(
    val taskRunner: Any?,
    val exception: Any?,
    val operationType: Int
) : Runnable {

    override fun run() {
        when (operationType) {
            0 -> {
                val request = taskRunner as JsonPostRequest
                val exception = this.exception as Exception

                exception.message
                request.errorHandler.notifyError(0)
            }

            1 -> {
                val viewModel = taskRunner as LanguageDialogViewModel
                @Suppress("UNCHECKED_CAST")
                val languageList = this.exception as List<Language>

                viewModel.stateFlow.trySend(UiEvent.ShowRecentListEvent(languageList))
            }

            else -> {
                val dialog = taskRunner as GlobalFloatTranslateDialog
                val inputText = this.exception as String

                // Removing earlier callbacks under the same token before posting leaves at most
                // one pending 10-second timeout action, which restarts with each new translation.
                MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
                MainThreadHandler.postDelayedWithToken(
                    "NET_WORK_TOKEN",
                    10000L,
                    DelayedActionRunnable(dialog, 4)
                )

                val prefs = ScreenLanguagePrefs.getInstance()
                val sourcePairJson = prefs.getSourceLanguage()
                // Source and target languages are reread from stored JSON on each run, so the
                // dialog uses the latest saved pair.
                val sourceLang = JsonUtils.json2Bean(sourcePairJson, Language::class.java) as Language
                dialog.sourceLanguage = sourceLang.language

                val targetPairJson = prefs.getTargetLanguage()
                val targetLang = JsonUtils.json2Bean(targetPairJson, Language::class.java) as Language
                dialog.targetLanguage = targetLang.language

                dialog.dismissed = false

                dialog.sourceText?.setText(inputText)
                dialog.targetText?.scrollTo(0, 0)
                dialog.sourceScroll?.setVisibility(View.GONE)
                dialog.setClearVisible(false)
                dialog.setContentVisible(true)

                // The previous translation job is cancelled before a new one is launched on the
                // main thread, so only the latest text's request keeps running.
                dialog.translateJob?.cancel(null)
                dialog.translateJob = AppScopes.appScope.launch(Dispatchers.Main) {
                    TranslateRequestCoroutine(dialog, inputText)()
                }
            }
        }
    }
}
