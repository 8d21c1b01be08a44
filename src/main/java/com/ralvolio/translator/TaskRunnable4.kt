package com.ralvolio.translator

import androidx.lifecycle.DispatchQueue
import com.base.subscribe.base.adapter.`SubBaseProductAdapter$BaseViewHolder$startCountDownTime$1$1`
import com.base.subscribe.bean.ProductEntity
import com.ralvolio.translator.module.camera.result.CameraResultEvent
import com.ralvolio.translator.module.camera.result.CameraResultViewModel
import com.youdao.sdk.ydtranslate.TranslateErrorCode

/**
 * kind selects the action. receiver and argument are cast to the types that kind expects, so they
 * must be passed together consistently.
 */
class TaskRunnable4(private val receiver: Any, private val argument: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                DispatchQueue.a(
                    receiver as DispatchQueue,
                    argument as Runnable
                )
            }

            1 -> {
                `SubBaseProductAdapter$BaseViewHolder$startCountDownTime$1$1`.invokeCallback(
                    receiver as Function1<*, *>,
                    argument as ProductEntity
                )
            }

            else -> {
                val viewModel = receiver as CameraResultViewModel
                // A null error code is still reported, with an empty message.
                val code = argument as TranslateErrorCode?
                EventReporter.reportTranslateFailure(
                    LanguageConfig.getInstance().sourceLanguage,
                    LanguageConfig.getInstance().targetLanguage,
                    viewModel.recordId,
                    code?.message ?: "",
                    "single",
                    "1/1/1"
                )
                // The failure is reported before the UI is told, so the report happens even if
                // nothing is listening.
                viewModel.resultEvents.send(CameraResultEvent.Failed())
            }
        }
    }
}
