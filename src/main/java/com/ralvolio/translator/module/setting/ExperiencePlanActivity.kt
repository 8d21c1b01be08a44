/*
 * Shows one on/off switch for the experience plan. The switch's selected state is read from
 * AudioControlPrefs under "key_experience_plan", and clicks on it are handed to
 * ViewClickDispatcher2(this, 7). The back icon closes the screen.
 */
package com.ralvolio.translator.module.setting

import androidx.core.view.ViewCompat
import com.ralvolio.translator.AudioControlPrefs
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ActivityExperiencePlanBinding
import com.ralvolio.translator.FinishActivityAction
import com.ralvolio.translator.R
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.ViewClickDispatcher2
import com.ralvolio.translator.WindowInsetsTopMarginListener

/**
 * 体验计划设置
 */
class ExperiencePlanActivity : BaseBindingActivity<ActivityExperiencePlanBinding>(R.layout.activity_experience_plan) {
    companion object{
        const val DEFAULT_FLAG = 0
    }
    override fun initView() {
        binding?.rootLayout?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root,
                WindowInsetsTopMarginListener(root, 1))
        }
        // Uses isSelected rather than a checked state; a missing key reads as false, so the switch
        // starts off.
        binding?.vSwitch?.isSelected = AudioControlPrefs.InstanceHolder.getInstance()
            .getBoolean("key_experience_plan", false)
        binding?.ivBack?.let { ViewClickBinder.bind(it, FinishActivityAction(this)) }
        binding?.vSwitch?.setOnClickListener(ViewClickDispatcher2(this, 7))
    }
}
