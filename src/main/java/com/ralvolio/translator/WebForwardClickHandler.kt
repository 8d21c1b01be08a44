/*
 * Click callback that moves the activity's web view one page forward, only when its history has a
 * forward entry.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class WebForwardClickHandler(val activity: WebpageTransActivity) :
    (View) -> Unit {

    override fun invoke(view: View) {
        if (activity.webView.canGoForward()) activity.webView.goForward()
    }
}
