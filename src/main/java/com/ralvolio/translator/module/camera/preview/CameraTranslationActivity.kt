package com.ralvolio.translator.module.camera.preview

import com.ralvolio.translator.ActivityBase
import com.ralvolio.translator.MultiProductsBinding
import com.ralvolio.translator.R
import com.ralvolio.translator.WindowUtil

class CameraTranslationActivity : ActivityBase<MultiProductsBinding>(R.layout.activity_camera_translator) {

    override fun initView() {
        // Called with false, so the light status bar style is not applied to this window.
        WindowUtil.setLightStatusBar(window, false)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
