/*
 * Forwards a language picked in LanguageSelectedDialog2 to the multi-album result screen's view
 * model as a TargetLanguageAfterSelectAction, carrying both the language and the isRecent flag.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity
import com.ralvolio.translator.module.camera.result.CameraViewAction

class MultiAlbumLanguageCallback(val activity: MultiAlbumResultActivity) : LanguageSelectedDialog2.OnLanguageSelectedListener {
    override fun onLanguageSelected(language: Language, isRecent: Boolean) {
        val action = CameraViewAction.TargetLanguageAfterSelectAction(isRecent, language)
        activity.viewModel.onViewAction(action)
    }
}
