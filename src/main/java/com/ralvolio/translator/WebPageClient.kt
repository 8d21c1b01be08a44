/*
 * Keeps link navigation inside the activity's WebView and shows the activity's progress bar at
 * full opacity whenever a page starts loading.
 */
package com.ralvolio.translator

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralvolio.translator.module.setting.WebClientActivity

class WebPageClient(private val activity: WebClientActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Loading the URL in the same view and returning true keeps the navigation in this
        // WebView.
        view?.loadUrl(request?.url.toString())
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Nothing happens while webHelper is null.
        activity.webHelper?.let {
            it.progressBar.visibility = View.VISIBLE
            it.progressBar.alpha = 1f
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }
}
