/*
 * Drives page-load feedback for the WebView shown by a DocTransResultActivity and keeps link
 * navigation inside that same WebView. At each page start it makes the activity's progress bar
 * visible and opaque.
 */
package com.ralvolio.translator

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralvolio.translator.module.document.DocTransResultActivity

class DocWebViewClient(
    private val activity: DocTransResultActivity
) : WebViewClient() {

    /**
     * Makes the progress bar visible again with alpha reset to 1, undoing any lower alpha set
     * earlier; nothing happens while the activity has no resourceHolder or progress bar.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.resourceHolder?.progressBar?.run {
            visibility = View.VISIBLE
            alpha = 1f
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

    }

    /**
     * Loads the requested URL into this same WebView and returns true, so the WebView treats the
     * navigation as already handled.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl(request?.url.toString())
        return true
    }

}
