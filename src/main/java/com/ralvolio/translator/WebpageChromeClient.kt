/*
 * Forwards page load progress from the web view to the activity's progress helper, which animates
 * to the new value; nothing happens while the helper's value is null.
 */
package com.ralvolio.translator

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class WebpageChromeClient(val activity: WebpageTransActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.progressHelper.value?.animateTo(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }
}
