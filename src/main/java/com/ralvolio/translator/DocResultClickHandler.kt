/*
 * Handles a click on the document result screen by marking subtitleText selected and actionText
 * unselected, then loading srcPreviewUrl into the web view when that URL is set.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.document.DocTransResultActivity

class DocResultClickHandler(private val activity: DocTransResultActivity) : (View)-> Unit{
    override fun invoke(view: View) {
        activity.binding?.subtitleText?.let { DocTransResultActivity.setTabSelected(it, true) }
        activity.binding?.actionText?.let { DocTransResultActivity.setTabSelected(it, false) }
        activity.srcPreviewUrl?.let { activity.getWebView().loadUrl(it) }
    }
}
