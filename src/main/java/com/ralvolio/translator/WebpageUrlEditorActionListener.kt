/*
 * Handles the IME Go action on the webpage translation screen's URL field. It leaves edit mode and
 * stores the trimmed URL, then either opens the purchase page when an ad should show or loads the
 * URL in the WebView.
 */
package com.ralvolio.translator

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class WebpageUrlEditorActionListener(val activity: WebpageTransActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Every other action is consumed without effect.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.switchEditMode(false)
            val binding = activity.binding
            val text = binding?.urlEditor?.text?.toString()?.trim()
            // A blank or missing entry leaves webpageUrl and the page as they were, but edit mode
            // has already been switched off.
            if (!text.isNullOrEmpty()) {
                activity.webpageUrl = text
                if (WebpageTransActivity.shouldShowAd()) {
                    VipNavigator.openPurchasePage(activity, "html_translator")
                } else {
                    val url = activity.webpageUrl
                    activity.webView.loadUrl(url!!)
                }
            }
        }
        return true
    }
}
