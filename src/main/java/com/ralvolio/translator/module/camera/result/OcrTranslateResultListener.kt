/*
 * Passes the OCR SDK's callbacks to the view model by posting tasks to
 * MainThreadHandler.mainHandler. Errors go to TaskRunnable4 with code 2, and results go to
 * ResultPostTask together with the cache key.
 */
package com.ralvolio.translator.module.camera.result

import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.ResultPostTask
import com.ralvolio.translator.TaskRunnable4
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener
import com.youdao.sdk.ydtranslate.TranslateErrorCode

internal class OcrTranslateResultListener(private val viewModel: CameraResultViewModel,
                                          private val cacheKey: String) : OcrTranslateListener {

    override fun onError(error: TranslateErrorCode?, msg: String?) {
        MainThreadHandler.mainHandler.post(TaskRunnable4(viewModel, error, 2))
    }

    override fun onResult(result: OCRTranslateResult?, src: String?, trg: String?) {
        // A null result posts nothing, so no event reaches the screen.
        result?.let {
            MainThreadHandler.mainHandler.post(ResultPostTask(cacheKey, it, viewModel))
        }
    }

}
