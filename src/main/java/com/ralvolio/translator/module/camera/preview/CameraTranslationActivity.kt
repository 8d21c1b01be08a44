/*
 * Activity whose only setup in initView is turning off the light status-bar style; its companion
 * exposes REQUEST_CODE as 0.
 */
package com.ralvolio.translator.module.camera.preview

import androidx.databinding.ViewDataBinding
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.R
import com.ralvolio.translator.StatusBarUtils

/**
 * Hosts CameraTranslationFragment, which its layout names.
 */
class CameraTranslationActivity : BaseBindingActivity<ViewDataBinding>(R.layout.activity_camera_translation) {

    override fun initView() {
        StatusBarUtils.setLightStatusBar(window, false)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
