/*
 * Runs the document upload on the IO dispatcher, then closes the loading dialog and handles three
 * outcomes: no result, a successful result and a rejected one. A successful upload over 30 pages
 * only shows a limit toast. Otherwise it reports a success event, stores the uploaded file info on
 * the fragment, switches its UI state, and fills in the caption and icon. A rejected upload
 * reports a failure event that carries the wrapper's ret value.
 */
package com.ralvolio.translator

import android.os.Bundle
import com.ralvolio.translator.module.document.DocumentTransFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 封装文档上传的协程调度与结果处理
 */
class UploadDocumentCoroutine(fragment: DocumentTransFragment) {

    /**
     * The fragment supplies the view model, languages, loading dialog, binding and UI state that
     * this class reads and writes.
     */
    val params = fragment

    /**
     * Everything after the IO block resumes on the caller's context, so the dialog and view
     * updates need execute to be called from the main thread.
     */
    suspend fun execute() {
        // 在 IO 调度器上执行上传
        val result = withContext(Dispatchers.IO) { UploadDocumentSuspend(params).execute() }

        // 隐藏加载框
        val ld = params.loadingDialog.value
        if (ld?.isShowing == true) {
            params.loadingDialog.value?.dismiss()
        }

        // 结果处理
        if (result == null) {
            ToastUtil.showToastResText(R.string.translator_document_upload_failed)
        } else if (result.isSuccessful) {
            // Assumes a successful wrapper carries a result. A null result makes !! throw out of
            // execute.
            val fi = result.result!!
            // 30 pages is still allowed. At 31 pages the limit toast shows, and uploadFileInfo and
            // the UI are left unchanged.
            if (fi.pageCount > 30) {
                ToastUtil.showToastResText(R.string.resource_toast_beyond_max_30)
            } else {
                // 上传成功埋点逻辑
                val info = params.viewModel.fileInfo.value
                if (info != null) {
                    // Takes the text after the last dot, upper-cased, so "Report.docx" gives
                    // "DOCX". A name with no dot is used whole.
                    val docType = info.name.substringAfterLast(".").uppercase()
                    val fileSize = info.size.let { sizeStr ->
                        if (sizeStr.isNotBlank()) {
                            // Treats the size as bytes and rounds up to whole MiB: "1572864" is
                            // 1.5 and is reported as 2. A blank size reports 0, and a non-numeric
                            // one makes toLong throw.
                            Math.ceil(sizeStr.toLong() / 1024.0 / 1024.0).toLong()
                        } else 0L
                    }
                    val reportData = Bundle().apply {
                        putString("source_language", params.sourceLanguage.name)
                        putString("target_language", params.targetLanguage.name)
                        putString("document_type", docType)
                        putString("document_size", fileSize.toString())
                    }
                    EventReporter.reportEventWithBundle(
                        AppContextHolder.context,
                        "document_translation_upload_success",
                        reportData
                    )
                }

                // 更新 UI 显示
                params.uploadFileInfo = result.result
                val suffix: String? =
                    params.uploadFileInfo?.filename?.substringAfterLast(".")
                params.updateUiState(1)
                // The binding may be null, and then both the caption and the icon updates are
                // skipped.
                val binding = params.binding
                binding?.captionText?.let {
                    // 优先使用本地文件名，缺失时使用上传结果中的文件名
                    val name = params.viewModel.fileInfo.value?.name
                        ?: params.uploadFileInfo?.filename
                    it.text = name
                }

                binding?.avatarImage?.let {
                    //设置图标
                    val lowerSuffix = suffix?.lowercase() ?: ""
                    // Only doc and docx, in any case, get the doc icon. pdf, any other suffix and
                    // a missing one all fall back to the PDF icon.
                    val iconRes = when (lowerSuffix) {
                        "doc", "docx" -> R.drawable.translator_doc_overview
                        else -> R.drawable.translator_pdf_overview
                    }
                    it.setImageResource(iconRes)
                }

                ToastUtil.showToastResText(R.string.translator_document_upload_success)
            }
        } else {
            // 上传失败埋点逻辑
            val info = params.viewModel.fileInfo.value
            if (info != null) {
                val docType = info.name.substringAfterLast(".").uppercase()
                val fileSize = info.size.let { sizeStr ->
                    if (sizeStr.isNotBlank()) {
                        Math.ceil(sizeStr.toLong() / 1024.0 / 1024.0).toLong()
                    } else 0L
                }
                val reportData = Bundle().apply {
                    putString("source_language", params.sourceLanguage.name)
                    putString("target_language", params.targetLanguage.name)
                    putString("document_type", docType)
                    putString("document_size", fileSize.toString())
                    // The wrapper's ret value, as text, becomes the failure message.
                    putString("message", result.ret.toString())
                }
                EventReporter.reportEventWithBundle(
                    AppContextHolder.context,
                    "document_translation_upload_failure",
                    reportData
                )
            }
            ToastUtil.showToastResText(R.string.translator_document_upload_failed)
        }
    }
}
