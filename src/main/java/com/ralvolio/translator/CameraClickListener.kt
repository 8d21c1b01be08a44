/*
 * Handles a tap on the camera shutter: taps that come too soon after the last accepted one are
 * dropped, then an analytics event is sent and a photo is taken or blocked. The fragment's
 * lastCaptureTime is shared state that is read and written here. A viewModel state of 1 selects
 * multiple mode; any other state, or a null viewModel, selects single mode.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

class CameraClickListener(private val fragment: CameraTranslationFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val isMultipleMode = fragment.viewModel?.state == 1
        // The gap check is strict: in single mode, a tap at 3000 after a capture at 1000 is
        // dropped because 2000 is not > 2000, but a tap at 3001 passes.
        val minInterval = if (isMultipleMode) 500L else 2000L
        
        if ((currentTime - fragment.lastCaptureTime) > minInterval) {
            // This is set before the language-count and VIP checks, so a tap that only shows the
            // toast or the purchase page still starts a new interval.
            fragment.lastCaptureTime = System.currentTimeMillis()
            
            // 记录点击事件
            val entry = if (fragment.viewModel?.state == 1) "multiple" else "single"
            val bundle = Bundle().apply { putString("entry", entry) }
            EventReporter.reportEventWithBundle(
                AppContextHolder.context,
                "photo_translation_camera_bt_click",
                bundle
            )

            // 处理点击
            if (fragment.viewModel?.state == 1) {
                // multiple 模式
                if ((fragment.viewModel?.recentLanguages?.size ?: 0) >= 20) {
                    // Multiple mode will not shoot once 20 or more recent languages are held.
                    ToastUtil.showToastResText(R.string.camera_hint_multi_language_text)
                } else {
                    fragment.takePhoto(
                        view.context,
                        CameraPathCallback(view, fragment),
                        MultipleCameraFailureLogger
                    )
                }
            } else {
                // single 模式
                if (!VipNavigator.hasVipAccess()) {
                    VipNavigator.openPurchasePage(view.context, "camera_translator")
                } else {
                    fragment.takePhoto(view.context, GalleryCallback(view, fragment), CameraFailureLogger)
                }
            }
        }
    }
}
