package com.ralvolio.translator.module.simultaneous

import com.ralvolio.translator.ActivityVoiceTranslationBinding2
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.R

/**
 * Uses the activity_voice_translation2 layout; initView adds no setup of its own.
 */
class SimultaneousTranslationActivity : BaseBindingActivity<ActivityVoiceTranslationBinding2>(R.layout.activity_voice_translation2) {

    override fun initView() {
    }

    companion object {
    }
}
