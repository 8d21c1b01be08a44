/*
 * Moves the picked target language to the front of the activity's recent list and saves it as
 * key_target_language. It then writes the language into the webpage parameters and reloads the
 * current page.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class WebpageLanguageSelectListener(private val activity: WebpageTransActivity) : SimLangChoiceDialogFragment.LanguageSelectListener {
    override fun onLanguageSelected(language: Language) {
        val bean = language
        if (activity.historyList.contains(bean)) {
            if (activity.historyList.remove(bean)) {
                activity.historyList.add(0, bean)
            }
        } else {
            activity.historyList.add(0, bean)
            // For example, with historyLimit 5, adding a sixth entry drops the last one. At most
            // one entry is removed per pick.
            if (activity.historyList.size > activity.historyLimit) {
                activity.historyList.removeLast()
            }
        }
        WebpageInfoStore.instance.putString("key_target_language", bean.language)
        activity.webpageParams.langTo = bean.language
        // The parameters are serialized to JSON before the reload, so the page loads with the new
        // langTo.
        activity.webpageCreator.value.param = JsonUtils.bean2Json(activity.webpageParams)
        activity.webpageUrl?.let { activity.webView.loadUrl(it) }
    }
}
