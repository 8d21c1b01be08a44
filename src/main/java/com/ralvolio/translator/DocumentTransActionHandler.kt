/*
 * Runs the document screen's main button according to its subtitle text. "Select file" opens the
 * file picker. "Start translation" checks the page limit, then launches the upload job. "Cancel"
 * stops that job and resets the screen. Any other text, or a missing binding, does nothing.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.module.document.DocumentTransFragment
import kotlinx.coroutines.launch

class DocumentTransActionHandler(
    val fragment: DocumentTransFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val state = fragment.binding?.subtitleText?.text?.toString()
        when (state) {
            fragment.getString(R.string.select_file) -> {
                fragment.launchFilePicker()
            }
            fragment.getString(R.string.start_translation) -> {
                // If no file has been picked yet, the click is ignored.
                val fileInfo = fragment.uploadFileInfo ?: return
                if (fileInfo.pageCount > 30) {
                    ToastUtil.showToastResText(R.string.max_translate_num)
                } else {
                    fragment.updateUiState(2)
                    val startTime = System.currentTimeMillis()
                    // The job is kept in loadingHelper so that the cancel branch can stop it
                    // later.
                    fragment.loadingHelper = fragment.lifecycleScope.launch {
                        DocumentUploadCoroutine(fileInfo, fragment).run()
                    }
                }
            }
            fragment.getString(R.string.cancel) -> {
                fragment.loadingHelper?.cancel()
                fragment.updateUiState(1)
                fragment.resetProgress()
            }
        }
    }
}
