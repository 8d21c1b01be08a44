/*
 * Starts an online OCR translation of a bitmap. The current language codes are mapped to SDK
 * languages, the bitmap is JPEG-encoded and converted to base64, and the request is sent with a
 * listener that carries the cache key. Results and errors come back through
 * OcrTranslateResultListener, not through a return value.
 */
package com.ralvolio.translator.module.camera.result

import android.graphics.Bitmap
import android.text.TextUtils
import com.ralvolio.translator.CameraTranslatorManager
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.TaskRunnable
import com.youdao.sdk.app.EncryptHelper
import com.youdao.sdk.app.Language
import com.youdao.sdk.app.LanguageUtils
import com.youdao.sdk.ydonlinetranslate.OcrTranslate
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters
import java.io.ByteArrayOutputStream

internal suspend fun ocrTranslate(viewModel: CameraResultViewModel, bitmap: Bitmap, cacheKey: String) {
    // Codes the SDK does not recognise fall back to automatic source detection and a Chinese
    // target.
    val source = LanguageUtils.getLangByCode(CameraTranslatorManager.instance.sourceLanguageCode) ?: Language.AUTO
    val target = LanguageUtils.getLangByCode(CameraTranslatorManager.instance.targetLanguageCode) ?: Language.CHINESE
    val parameters = OcrTranslateParameters.Builder()
            .timeout(10000)
            .from(source)
            .to(target)
            .serverRender(true)
            .build()

    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
    val datas = stream.toByteArray()
    stream.close()
    val base64 = EncryptHelper.getBase64(datas)
    // An empty encoding posts TaskRunnable with code 3 to the main handler and sends no request.
    if (TextUtils.isEmpty(base64)) {
        MainThreadHandler.mainHandler.post(TaskRunnable(viewModel, 3))
        return
    }
    OcrTranslate.getInstance(parameters).lookup(base64, "YouDaoOcr", OcrTranslateResultListener(viewModel, cacheKey))
}
