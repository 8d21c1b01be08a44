/*
 * Bridge for a WebView's JavaScript: pages can read the param string given at construction and
 * report a first successful translation. doReport ignores its input.
 */
package com.ralvolio.translator.bean

import android.webkit.JavascriptInterface
import com.base.subscribe.UserManager
import com.ralvolio.translator.TextLanguageManager
import com.ralvolio.translator.VipNavigator

class WebpageCreator(var param: String) {
    @JavascriptInterface
    fun doReport(id: String, param: String) {
    }

    @JavascriptInterface
    fun onFirstTransSuc() {
        // VIP users never see the toast; others see it only while free uses remain.
        if (UserManager.isVip()) return
        if (TextLanguageManager.getInstance().hasFreeUsesLeft()) {
            VipNavigator.showRemainingFreeToast()
        }
    }

    @JavascriptInterface
    fun getParams(): String {
        return param
    }

    companion object {
        const val TAG = "WebpageCreator"
    }
}
