/*
 * Forwards a language picked in the target dialog to the activity's view model as a
 * TargetLanguageAfterSelectAction, along with whether it came from the recent list. Nothing
 * happens when the view model is null.
 */
package com.ralvolio.translator.module.camera.result

import com.ralvolio.translator.LanguageSelectedDialog2
import com.ralvolio.translator.bean.Language

internal class TargetLanguageSelectListener(private val activity: CameraResultActivity) : LanguageSelectedDialog2.OnLanguageSelectedListener {

    override fun onLanguageSelected(bean: Language, isRecentList: Boolean) {
        val afterEvent = CameraViewAction.TargetLanguageAfterSelectAction(isRecentList, bean)
        activity.viewModel?.handleViewAction(afterEvent)
    }

}
