package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.webpage.WebpageTransActivity

/**
 * Opens the target language choice dialog for [WebpageTransActivity].
 */
class WebpageLanguageClick(val activity: WebpageTransActivity) : (View) -> Unit {
    /**
     * Offers the current target language and the activity's history; the choice returns through
     * WebpageLanguageSelectListener2.
     */
    override fun invoke(p1: View) {
        val langTo = activity.getWebpageParams().langTo
        val dialog = SimLangChoiceDialogFragment.newInstance("from_page_webpage", false)
        dialog.selectListener = WebpageLanguageSelectListener2(activity)
        dialog.create(activity.supportFragmentManager, langTo, activity.historyList)
    }
}
