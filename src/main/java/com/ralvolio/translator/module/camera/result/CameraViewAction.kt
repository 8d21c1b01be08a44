/*
 * Lists every input the camera result view model handles. The data classes carry a photo, a bitmap
 * or a chosen language, while the objects are plain commands. Because the class is sealed, the
 * when in handleViewAction can cover every case.
 */
package com.ralvolio.translator.module.camera.result

import android.graphics.Bitmap
import com.ralvolio.translator.bean.Language

internal sealed class CameraViewAction {

    data class ShowOriginalPhotoAction(val type: String, val path: String) : CameraViewAction()

    /**
     * The bitmap is nullable; the view model answers null with EmptyEvent instead of running OCR.
     */
    data class DoOcrAction(val bitmap: Bitmap?) : CameraViewAction()

    object ShareSourceTextAction : CameraViewAction()

    object ShareTargetTextAction : CameraViewAction()

    object RetranslateAction : CameraViewAction()

    object SwapLanguagesAction : CameraViewAction()

    object ChooseSourceLanguageAction : CameraViewAction()

    object ChooseTargetLanguageAction : CameraViewAction()

    data class SourceLanguageAfterSelectAction(val isRecentList: Boolean,val language: Language) : CameraViewAction()

    data class TargetLanguageAfterSelectAction(val isRecentList: Boolean,val language: Language) : CameraViewAction()

}
