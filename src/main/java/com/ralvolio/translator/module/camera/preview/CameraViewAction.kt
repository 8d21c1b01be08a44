/*
 * Requests the camera screen passes to CameraTranslatorViewModel.handleViewAction. In the two pick
 * actions, isRecentList chooses between moving a history entry to the top and adding a new one.
 */
package com.ralvolio.translator.module.camera.preview

import com.ralvolio.translator.bean.Language

sealed class CameraViewAction {
    object LoadLanguagesAction : CameraViewAction()

    object SwapLanguagesAction : CameraViewAction()

    object SourceLanguageClickAction : CameraViewAction()

    object TargetLanguageClickAction : CameraViewAction()

    data class SourceLanguageAfterSelectAction(
        val isRecentList: Boolean,
        val language: Language
    ) : CameraViewAction()

    data class TargetLanguageAfterSelectAction(
        val isRecentList: Boolean,
        val language: Language
    ) : CameraViewAction()
}
