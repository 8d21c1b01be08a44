package com.ralvolio.translator

import com.ralvolio.translator.module.camera.result.CameraResultViewModel
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult

/**
 * Runs on the main thread with an OCR result: keeps it in the cache under cacheKey (photo path and
 * language pair), so the same photo and languages are not looked up again, and shows it.
 */
internal class ResultPostTask(
    private val cacheKey: String,
    private val result: OCRTranslateResult,
    private val viewModel: CameraResultViewModel
) : Runnable {
    override fun run() {
        CameraTranslatorManager.instance.ocrResultCache[cacheKey] = result
        viewModel.showOcrResult(result)
    }
}
