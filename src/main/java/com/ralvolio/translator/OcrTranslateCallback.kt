/*
 * Turns the Youdao OCR translate listener into the result of a suspended coroutine. Whichever
 * listener method the SDK calls resumes the Continuation once. A result resumes it normally, and
 * an error code or a null result resumes it with an IllegalArgumentException.
 */
package com.ralvolio.translator

import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener
import com.youdao.sdk.ydtranslate.TranslateErrorCode

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OcrTranslateCallback(val continuation: Continuation<OCRTranslateResult>) : OcrTranslateListener{
    override fun onError(errorCode: TranslateErrorCode?, requestId: String?) {
        // The message holds only the error code, so the requestId is dropped.
        continuation.resumeWithException(IllegalArgumentException("code:$errorCode"))
    }

    override fun onResult(result: OCRTranslateResult?, input: String?, requestId: String?) {
        if (result != null){
            continuation.resume(result)
        }else{
            // A null result counts as a failure, so the awaiting caller never receives null.
            continuation.resumeWithException(IllegalArgumentException("trans-result-null"))
        }
    }
}
