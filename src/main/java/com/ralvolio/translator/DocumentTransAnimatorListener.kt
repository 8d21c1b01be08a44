/*
 * Handles the end of the document-translation animation. It clears the fragment's running flag and
 * shows the completion toasts. When the fragment holds a current query, it reports a success
 * analytics event built from the view model's file info, opens the result screen and adds a
 * history entry. The query's preview URLs, translated file and filename feed both the result
 * activity and the DocumentTransHistoryBean. The cancel, repeat and start callbacks do nothing.
 */
package com.ralvolio.translator

import android.animation.Animator
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.module.document.DocTransResultActivity
import com.ralvolio.translator.module.document.DocumentTransFragment
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.launch

class DocumentTransAnimatorListener(
    val fragment: DocumentTransFragment
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The flag is cleared before anything else and regardless of whether a query exists, so
        // the fragment never stays marked as running after the animation ends.
        fragment.queryRunning = false
        VipNavigator.showRemainingFreeToast()
        ToastUtil.showToastResText(R.string.term_translation_complete)
        val currentQuery = fragment.currentQuery
        if (currentQuery != null) {
            fragment.viewModel.getFileInfo()?.let { fileInfo ->
                val documentType = fileInfo.name.substringAfterLast(".")
                // document size in MB, rounded up
                val sizeB = if (fileInfo.size.isNotBlank()) {
                    // Bytes are converted to megabytes and rounded up, so a size string of
                    // "1572864" gives 1.5 and is reported as 2; a blank size reports 0.
                    ceil(fileInfo.size.toLong() / 1024.0 / 1024).toLong()
                } else {
                    0L
                }
                val dt = documentType.uppercase(Locale.ROOT)
                val sourceLanguage2 = fragment.sourceLanguage
                val sLang = sourceLanguage2.name
                val t = fragment.targetLanguage.name
                val currentTimeMillis = System.currentTimeMillis()
                Bundle().also { bundle ->
                    bundle.putString("source_language", sLang)
                    bundle.putString("target_language", t)
                    bundle.putString("document_type", dt)
                    bundle.putString("document_size", sizeB.toString())
                    EventReporter.reportEventWithBundle(
                        AppContextHolder.context,
                        "document_translation_success",
                        bundle
                    )
                }
            }
            // The preview URLs, translated file and filename are force-unwrapped here, so each
            // must be non-null by the time the animation ends.
            DocTransResultActivity.Launcher.start(
                fragment.context,
                currentQuery.originalPreUrl!!,
                currentQuery.translatedPreUrl!!,
                currentQuery.translatedFile!!,
                currentQuery.filename!!,
                true
            )
            // The display name prefers the view model's file name and falls back to the query's
            // filename, which is also stored as the last field.
            val historyBean = DocumentTransHistoryBean(
                fragment.sourceLanguage.language,
                fragment.targetLanguage.language,
                currentQuery.originalPreUrl,
                currentQuery.translatedPreUrl,
                currentQuery.translatedFile,
                fragment.viewModel.getFileInfo()?.name ?: currentQuery.filename,
                currentQuery.filename
            )
            // Launched in the fragment's lifecycle scope, so adding the history item is cancelled
            // if the fragment is destroyed first.
            fragment.lifecycleScope.launch { fragment.showHistoryItem(historyBean) }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
