/*
 * Runnable that opens AppStatusActivity from the application context. It passes data's "content"
 * string as an extra only when that string is non-empty and not the literal text "null".
 */
package com.ralvolio.translator

import android.content.Intent
import android.text.TextUtils
import com.`fun`.report.sdk.AppStatusActivity
import org.json.JSONObject

class AppStatusLauncher(private val data: JSONObject) : Runnable {
    override fun run() {
        val content = data.optString("content")
        val intent = Intent(AppContext.context, AppStatusActivity::class.java)
        if (!TextUtils.isEmpty(content) && "null" != content) {
            intent.putExtra("content", content)
        }
        // NEW_TASK is required because the start comes from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.context.startActivity(intent)
    }
}
