/*
 * Reads the document chosen in the view model through the content resolver and uploads it as a
 * multipart form part. It reports an upload start event first, and an upload failure event when
 * anything throws. The start event is sent before the context and stream checks, so it also fires
 * for uploads that then return null with no failure event.
 */
package com.ralvolio.translator

import android.os.Bundle
import com.ralvolio.translator.bean.DocUploadFileInfo
import com.ralvolio.translator.bean.TranslatorVipWrapper
import com.ralvolio.translator.module.document.DocumentTransFragment
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

// 读取所选文档并以表单方式上传
class UploadDocumentSuspend(fragment: DocumentTransFragment) {

    val params = fragment

    /**
     * Returns null when no file is selected, the fragment has no context, the stream cannot be
     * opened, or anything throws; cancellation is passed on.
     */
    suspend fun execute(): TranslatorVipWrapper<DocUploadFileInfo>? {
        return try {
            val info = params.viewModel.fileInfo.value ?: return null

            val docType = info.name.substringAfterLast(".").uppercase()
            // Same rounding as the caller: bytes to whole MiB, rounded up, and a blank size gives
            // 0.
            val fileSize = info.size.let { sizeStr ->
                if (sizeStr.isNotBlank()) {
                    Math.ceil(sizeStr.toLong() / 1024.0 / 1024.0).toLong()
                } else 0L
            }
            val reportData = Bundle().apply {
                putString("source_language", params.sourceLanguage.name)
                putString("target_language", params.targetLanguage.name)
                putString("document_type", docType)
                putString("document_size", fileSize.toString()) // 上传大小埋点
            }
            EventReporter.reportEventWithBundle(
                AppContextHolder.context,
                "document_translation_upload_start",
                reportData
            )

            val resolver = params.context?.contentResolver ?: return null
            // A missing fileUri makes !! throw, and the catch turns that into a net-err failure
            // report and null.
            val uri = info.fileUri!!
            // use closes the stream after uploadFile returns or throws, so the stream stays open
            // for the whole request. A null stream makes the whole expression null.
            resolver.openInputStream(uri)?.use { inputStream ->
                val mediaType = "multipart/form-data".toMediaType()
                val requestBody = InputStreamRequestBody(inputStream, mediaType)
                // The part is named file and carries the chosen document name as its filename.
                val part = MultipartBody.Part.createFormData(
                    "file",
                    info.name,
                    requestBody
                )
                ApiServiceProvider.apiService.uploadFile(part)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops as cancelled and no failure event is
            // sent.
            if (e is CancellationException) throw e
            val info = params.viewModel.fileInfo.value
            if (info != null) {
                val docType = info.name.substringAfterLast(".").uppercase()

                val fileSize = info.size.let { sizeStr ->
                    if (sizeStr.isNotBlank()) {
                        Math.ceil(sizeStr.toLong() / 1024.0 / 1024.0).toLong()
                    } else 0L
                }

                // 上传失败埋点逻辑
                val reportData = Bundle().apply {
                    putString("source_language", params.sourceLanguage.name)
                    putString("target_language", params.targetLanguage.name)
                    putString("document_type", docType)
                    putString("document_size", fileSize.toString()) // 上传大小埋点
                    // Every caught exception is reported as net-err, whatever its kind.
                    putString("message", "net-err")
                }
                EventReporter.reportEventWithBundle(
                    AppContextHolder.context,
                    "document_translation_upload_failure",
                    reportData
                )
            }
            // Null leads the caller to show the upload failed toast.
            null
        }
    }
}
