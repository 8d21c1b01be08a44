/*
 * Forwards page-load progress to the activity's webHelper animation, which is skipped while
 * webHelper is null; received titles go only to the base WebChromeClient.
 */
package com.ralvolio.translator

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ralvolio.translator.module.setting.WebClientActivity

class WebProgressClient2(private val activity: WebClientActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.webHelper?.animateTo(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }
}
