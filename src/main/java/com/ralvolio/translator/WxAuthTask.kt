package com.ralvolio.translator

import android.util.Log

/**
 * Takes the auth code WeChat returned to WXEntryActivity. The sign-in that the code is exchanged
 * for is a service not rebuilt here, so the code signs nobody in and the user stays logged out.
 */
class WxAuthTask(private val code: String) {
    suspend fun run() {
        Log.d("WxAuthTask", "WeChat auth code received; no sign-in service takes it here")
    }
}
