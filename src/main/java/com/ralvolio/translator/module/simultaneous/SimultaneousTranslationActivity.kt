package com.ralvolio.translator.module.simultaneous

import com.ralvolio.translator.ActivityVoiceTranslationBinding2
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.R

/**
 * Uses the activity_simultaneous layout, which hosts SimultaneousTranslationFragment; initView adds
 * no setup of its own.
 */
class SimultaneousTranslationActivity : BaseBindingActivity<ActivityVoiceTranslationBinding2>(R.layout.activity_simultaneous) {

    override fun initView() {
    }

    companion object {
    }
}
