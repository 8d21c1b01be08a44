/*
 * Click handler that reports a screen translation entry click, then opens
 * ScreenTranslationActivity from the clicked view's context.
 */
package com.ralvolio.translator

import android.app.Activity
import android.content.Intent
import android.view.View

import com.ralvolio.translator.module.screen.ScreenTranslationActivity

internal object ScreenTranslationEntryListener : (View) -> Unit {
    override fun invoke(v: View) {
        EventReporter.reportEventWithBundle(
            AppContextHolder.context,
            "screen_translation_entry_click",
            null
        )
        val context = v.context
        // When the view has no context nothing is started, but the event has already been
        // reported.
        context?.let { ctx ->
            val intent = Intent(ctx, ScreenTranslationActivity::class.java)
            // A non-activity context needs a new task to start an activity
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }
}
