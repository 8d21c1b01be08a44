/*
 * Listener attached to the source-language dialog. It forwards the chosen language, along with
 * whether it came from the recent list, to the view model as SourceLanguageAfterSelectAction.
 */
package com.ralvolio.translator.module.camera.preview

import com.ralvolio.translator.LanguageSelectedDialog2
import com.ralvolio.translator.bean.Language

class SourceLanguageListener(private val fragment: CameraTranslationFragment) :
    LanguageSelectedDialog2.OnLanguageSelectedListener {
    override fun onLanguageSelected(bean: Language, isRecentList: Boolean) {
        fragment.viewModel?.handleViewAction(CameraViewAction.SourceLanguageAfterSelectAction(isRecentList, bean))
    }
}
