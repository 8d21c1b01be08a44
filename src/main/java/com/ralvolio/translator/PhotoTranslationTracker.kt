/*
 * Reports photo-translation analytics events: each method packs the language names, upload entry
 * and entry into a Bundle under fixed keys and hands it to logEvent with its own event name. Count
 * values are added only when entry is "multiple"; for any other entry they are dropped.
 */
package com.ralvolio.translator

import android.os.Bundle

object PhotoTranslationTracker {

    fun reportLoadSuccess(
        srcLangName: String,
        targetLangName: String,
        uploadType: String,
        entry: String,
        count: String,
    ) {
        val bundle: Bundle = Bundle()
        bundle.putString("source_language", srcLangName)
        bundle.putString("target_language", targetLangName)
        bundle.putString("upload_entry", uploadType)
        bundle.putString("entry", entry)
        // Only the "multiple" entry records count; any other entry sends the event without it.
        if (entry == "multiple") {
            bundle.putString("count", count)
        }
        logEvent(bundle, "photo_translation_load_success")
    }

    fun reportFailure(
        srcLangName: String,
        targetLangName: String,
        uploadType: String,
        msg: String,
        entry: String,
        failureCount: String,
    ) {
        val bundle: Bundle = Bundle()
        bundle.putString("source_language", srcLangName)
        bundle.putString("target_language", targetLangName)
        bundle.putString("upload_entry", uploadType)
        bundle.putString("message", msg)
        bundle.putString("entry", entry)
        // Here the key is failure_count, not count.
        if (entry == "multiple") {
            bundle.putString("failure_count", failureCount)
        }
        logEvent(bundle, "photo_translation_failure")
    }

    fun reportSuccess(
        srcLangName: String,
        targetLangName: String,
        uploadType: String,
        entry: String,
        count: String,
    ) {
        val bundle: Bundle = Bundle()
        bundle.putString("source_language", srcLangName)
        bundle.putString("target_language", targetLangName)
        bundle.putString("upload_entry", uploadType)
        bundle.putString("entry", entry)
        if (entry == "multiple") {
            bundle.putString("count", count)
        }
        logEvent(bundle, "photo_translation_success")
    }

    fun reportLoadFailure(
        srcLangName: String,
        targetLangName: String,
        uploadType: String,
        msg: String,
        entry: String,
        count: String,
        failureCount: String,
    ) {
        val bundle: Bundle = Bundle()
        bundle.putString("source_language", srcLangName)
        bundle.putString("target_language", targetLangName)
        bundle.putString("message", msg)
        bundle.putString("upload_entry", uploadType)
        bundle.putString("entry", entry)
        // Load failures are the only event that sends both count and failure_count.
        if (entry == "multiple") {
            bundle.putString("count", count)
            bundle.putString("failure_count", failureCount)
        }
        logEvent(bundle, "photo_translation_load_failure")
    }

    fun logEvent(bundle: Bundle, eventName: String) {
        // Events go out with the application context from AppContextHolder rather than any
        // caller's context.
        EventReporter.reportEventWithBundle(AppContextHolder.context, eventName, bundle)
    }
}
