/*
 * Back-button click handler for the webpage translation screen: it steps back in the activity's
 * WebView history when possible and otherwise does nothing, leaving the activity open.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.webpage.WebpageTransActivity

internal class WebpageBackClickAction(
    private val activity: WebpageTransActivity,
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack()
        }
    }
}
