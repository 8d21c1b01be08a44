/*
 * Copies a response body into the activity's output file in 8 KiB chunks and moves the progress
 * dialog forward as the whole percentage rises.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.document.DocTransResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

// 协程扩展函数处理下载逻辑
suspend fun DocTransResultActivity.downloadDocument(responseBody: ResponseBody) {
    val file = File(getOutputFilePath())
    val path = file.path
    val totalSize = responseBody.contentLength()
    var downloadedBytes = 0L
    var progress = 0

    FileOutputStream(file).use { fos ->
        val inputStream = responseBody.byteStream()
        val buffer = ByteArray(8 * 1024)
        // read returns -1 at end of stream, which ends the loop.
        var len = inputStream.read(buffer)
        while (len >= 0) {
            fos.write(buffer, 0, len)
            downloadedBytes += len
            len = inputStream.read(buffer)

            // Integer percent, for example 24576 of 200000 bytes gives 2457600 / 200000 = 12.
            val newProgress = (downloadedBytes * 100 / totalSize).toInt()
            val hasProgressDelta = newProgress - progress > 0

            // The UI is updated only when the percentage goes up, so chunks inside the same
            // percent cost no thread switch.
            if (hasProgressDelta) {
                // Switches to the main thread for the dialog update, whatever dispatcher the
                // caller uses.
                withContext(Dispatchers.Main) {
                    progressDialog?.updateProgress(newProgress)
                }
                progress = newProgress
            }
        }
    }
}
