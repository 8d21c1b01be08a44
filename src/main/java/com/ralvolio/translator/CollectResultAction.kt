/*
 * A no-argument function object that uploads the given text and language code through TtsUploader,
 * with a CollectResultTtsCallback that reports back to the activity.
 */
package com.ralvolio.translator

import android.text.TextUtils
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity

class CollectResultAction(
    private val activity: CollectAndHistoryResultActivity, private val langCode: String?, private val text: String?
) : () -> Unit {
    override operator fun invoke() {
        // If either value is null or empty, nothing happens, so the upload never gets a missing
        // text or language code; the null checks also smart-cast both to non-null.
        if (langCode != null && text != null && !TextUtils.isEmpty(text) && !TextUtils.isEmpty(langCode)) {
            TtsUploader.upload(
                activity, langCode, text,
                CollectResultTtsCallback(activity)
            )
        }
    }
}
