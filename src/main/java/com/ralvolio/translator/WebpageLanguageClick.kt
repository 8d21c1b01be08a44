package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.webpage.WebpageTransActivity

/**
 * Opens the target language choice dialog for [WebpageTransActivity].
 */
class WebpageLanguageClick(val activity: WebpageTransActivity) : (View) -> Unit {
    /**
     * Offers the current target language and the activity's history; the choice returns through
     * WebpageLanguageSelectListener.
     */
    override fun invoke(p1: View) {
        val langTo = activity.webpageParams.langTo
        val dialog = SimLangChoiceDialogFragment.SimLangChoiceDialogFactory.create("from_page_webpage", false)
        dialog.selectListener = WebpageLanguageSelectListener(activity)
        dialog.showWithSelection(activity.supportFragmentManager, langTo, activity.historyList)
    }
}
