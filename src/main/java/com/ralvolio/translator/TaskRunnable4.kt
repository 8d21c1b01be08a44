package com.ralvolio.translator

import com.ralvolio.translator.module.camera.result.CameraResultEvent
import com.ralvolio.translator.module.camera.result.CameraResultViewModel
import com.youdao.sdk.ydtranslate.TranslateErrorCode

/**
 * Reports a failed OCR lookup of the result screen, then shows the empty result. receiver is the
 * CameraResultViewModel and argument the lookup's error code. (The shrunk build also folded a
 * lifecycle DispatchQueue lambda and a billing-SDK countdown lambda into this class under kinds 0
 * and 1; nothing in the app posts those, so they are not kept.)
 */
class TaskRunnable4(private val receiver: Any, private val argument: Any?, private val kind: Int) : Runnable {
    override fun run() {
        val viewModel = receiver as CameraResultViewModel
        // A null error code is still reported, with an empty message.
        val code = argument as TranslateErrorCode?
        PhotoTranslationTracker.reportFailure(
            CameraTranslatorManager.instance.sourceLanguageName,
            CameraTranslatorManager.instance.targetLanguageName,
            viewModel.photoType,
            code?.message ?: "",
            "single",
            "1/1/1"
        )
        // The failure is reported before the UI is told, so the report happens even if
        // nothing is listening.
        viewModel.uiState.value = CameraResultEvent.EmptyEvent()
    }
}
