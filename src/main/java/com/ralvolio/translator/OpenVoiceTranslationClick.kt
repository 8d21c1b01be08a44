/*
 * Click handler kept as a single shared object that starts VoiceTranslationActivity from the
 * clicked view's context, or does nothing if that context is null.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.voice.VoiceTranslationActivity

object OpenVoiceTranslationClick : (View) -> Unit {
    override fun invoke(it: View) {
        val context: Context? = it.context
        if (context != null) {
            context.startActivity(Intent(context, VoiceTranslationActivity::class.java))
        }
    }
}
