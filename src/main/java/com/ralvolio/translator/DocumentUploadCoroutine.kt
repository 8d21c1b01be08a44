/*
 * Drives one document upload: it resets the fragment's progress, runs DocumentUploadRequest on the
 * IO dispatcher, then, back on the caller's context, branches on the reply. A non-blank flow
 * number sets progress to 80 and starts status polling; a blank one or a failed reply is reported
 * and handled as a failure.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.DocTransBean
import com.ralvolio.translator.bean.DocUploadFileInfo
import com.ralvolio.translator.module.document.DocumentTransFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentUploadCoroutine(
    private val uploadInfo: DocUploadFileInfo,
    private val fragment: DocumentTransFragment
) {
    suspend fun run() {
        // A cancel of this Lottie also ends the animation, so it is cancelled only while it runs.
        fragment.resetProgress()
        val sourceLanguage= fragment.sourceLanguage.language
        val targetLanguage=fragment.targetLanguage.language

        val result = withContext(Dispatchers.IO) { DocumentUploadRequest(uploadInfo, fragment).run() }

        if (result != null) {
            if (result.isSuccessful) {
                val flowNumber = (result.result as DocTransBean).flowNumber
                if (flowNumber.isNullOrBlank()) {
                    fragment.handleTranslationFailure()
                    fragment.reportFailure("flowNumber is null")
                }
                else {
                    fragment.binding?.progressBar?.progress = 80
                    fragment.pollTranslationStatus(flowNumber)
                }
            } else {
                fragment.handleTranslationFailure()
                // The report carries the server's ret, so ret 500 is reported as
                // "server-code-500".
                fragment.reportFailure("server-code-${result.ret}")
            }
        } else {
            // 请求异常时已上报 net-err，这里只做失败处理
            fragment.handleTranslationFailure()
        }
    }
}
