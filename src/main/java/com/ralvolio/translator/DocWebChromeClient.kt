package com.ralvolio.translator

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ralvolio.translator.module.document.DocTransResultActivity

class DocWebChromeClient(private val activity: DocTransResultActivity) : WebChromeClient() {
    /**
     * Page-load progress (0–100) drives the progress bar; it fades out once the page is loaded.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.resourceHolder?.animateTo(newProgress)
    }
}
