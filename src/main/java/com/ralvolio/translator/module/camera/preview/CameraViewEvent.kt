/*
 * Events CameraTranslatorViewModel sends through eventBus to the camera screen. ShowLanguageEvent
 * carries the two display names, target first. The two dialog events carry the code that is
 * currently selected for the matching picker.
 */
package com.ralvolio.translator.module.camera.preview

sealed class CameraViewEvent{

    data class ShowLanguageEvent(
        val targetLanguageName: String,
        val sourceLanguageName: String
    ): CameraViewEvent()

    data class ShowSourceLanguageSelectDialogEvent(
        val selectedLanguageCode: String
    ) : CameraViewEvent() {
        //按实例比较，同一语言也会再次发出事件
        override fun equals(other: Any?): Boolean {
            // super here is CameraViewEvent, which does not override equals, so this falls through
            // to reference equality from Any.
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return (System.currentTimeMillis() + selectedLanguageCode.hashCode()).toInt()
        }
    }

    data class ShowTargetLanguageSelectDialogEvent(
        val selectedLanguageCode: String
    ) : CameraViewEvent() {
        //按实例比较，同一语言也会再次发出事件
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return (System.currentTimeMillis() + selectedLanguageCode.hashCode()).toInt()
        }
    }

}
