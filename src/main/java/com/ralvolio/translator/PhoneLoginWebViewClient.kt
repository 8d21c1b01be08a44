/*
 * Keeps page navigation inside the login WebView and shows the activity's progress bar, fully
 * opaque, each time a page starts loading.
 */
package com.ralvolio.translator

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class PhoneLoginWebViewClient(@JvmField val activity: PhoneLoginWebClientActivity) : WebViewClient() {

    /**
     * Every link loads in the same WebView, and returning true stops the system from handling it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl(request?.url.toString())
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Nothing is shown when sessionLists is null.
        activity.sessionLists?.also { progress ->
            progress.progressBar.apply {
                visibility = View.VISIBLE
                alpha = 1.0f
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }
}
