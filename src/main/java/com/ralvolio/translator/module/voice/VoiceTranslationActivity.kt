/*
 * Voice translation screen bound to the activity_voice_translation layout through
 * ActivityVoiceTranslationBinding2. Its initView is empty, so it sets up no listeners of its own.
 */
package com.ralvolio.translator.module.voice

import com.ralvolio.translator.ActivityVoiceTranslationBinding2
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.R

class VoiceTranslationActivity :
    BaseBindingActivity<ActivityVoiceTranslationBinding2>(R.layout.activity_voice_translation) {

    companion object {
        const val DEFAULT_MODE = 0
    }


    override fun initView() {
    }
}
