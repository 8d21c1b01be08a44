/*
 * Drives page loading for WebpageTransActivity. When a page starts, it puts the URL in the address
 * field, hides the keyboard and shows the progress bar. When a page finishes, it updates the back
 * and forward buttons and, unless an ad is due, injects a script tag that loads the translation
 * script. Link navigation is loaded in the same WebView.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class WebpageViewClient(private val activity: WebpageTransActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val binding = activity.binding
        binding?.backButton?.isEnabled = activity.webView.canGoBack()
        binding?.forwardButton?.isEnabled = activity.webView.canGoForward()

        WebpageTransActivity.shouldShowAd()
        val shouldShowAd = WebpageTransActivity.shouldShowAd()
        // When an ad should be shown, the translation script is not injected for this page.
        if (shouldShowAd) return

        // The window.__installFanYi flag makes the injection run once per page, even if
        // onPageFinished fires more than once for that page.
        val hmCode = "if (!window.__installFanYi) {\n                                  window.__installFanYi = true\n                                  var hm = document.createElement(\"script\");\n                                  hm.src = '" +
                activity.translateScriptUrl +
                "?v=1.1.0';\n                                  document.body.appendChild(hm);\n                                }"

        activity.webView.evaluateJavascript(hmCode, null)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        val binding = activity.binding
        binding?.urlEditor?.clearFocus()
        // Falls back to the activity's webpageUrl when the callback gives no URL.
        binding?.urlEditor?.setText(url ?: activity.webpageUrl)
        val imm: InputMethodManager? =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val view: View? = activity.getCurrentFocus()
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0x02)
        }

        val progress: ProgressBarAnimator? =
            activity.progressHelper.value
        progress?.progressBar?.let {
            it.visibility = View.VISIBLE
            it.alpha = 1f
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        view?.loadUrl(request?.url.toString())
        // Returning true keeps navigation inside this WebView after loadUrl has been called.
        return true
    }
}
