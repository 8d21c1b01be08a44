/*
 * Loads the activity's URL into its WebView when one is set and shouldShowAd() is false; when an
 * ad is due, the purchase page opens instead.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class WebpageOpenClick(val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.webpageUrl != null) {
            if (!WebpageTransActivity.shouldShowAd()) {
                activity.webView.loadUrl(activity.webpageUrl!!)
            } else {
                VipNavigator.openPurchasePage(activity, "html_translator")
            }
        }
    }
}
