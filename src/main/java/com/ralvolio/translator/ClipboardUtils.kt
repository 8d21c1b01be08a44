/*
 * Copies text to the system clipboard as plain text.
 */
package com.ralvolio.translator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts text on the system clipboard.
 */
object ClipboardUtils {
    @JvmStatic
    fun copyText(context: Context, text: CharSequence?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever clip is on the clipboard with an unlabelled plain-text clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
