package com.ralvolio.translator

import android.app.Activity
import android.content.Context
import android.content.Intent

object ShareUtil {
    /** Offers text to the apps that take plain text, through the system chooser. */
    fun shareText(context: Context, text: String?) {
        val send = Intent(Intent.ACTION_SEND)
        send.type = "text/plain"
        send.putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null)
        // A non-activity context cannot start an activity without a new task.
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
