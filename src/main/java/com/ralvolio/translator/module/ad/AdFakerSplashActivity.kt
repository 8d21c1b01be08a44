/*
 * Shows its layout, and during setup posts a task that wraps this activity to the main-thread
 * handler under the token "delayed_finish" with zero delay.
 */
package com.ralvolio.translator.module.ad

import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.BaseConstraintBinding
import com.ralvolio.translator.DelayedFinishTask
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.R

class AdFakerSplashActivity : BaseBindingActivity<BaseConstraintBinding>(R.layout.activity_ad_faker_splash) {

    override fun onDestroy() {
        super.onDestroy()
        runCatching { }
    }

    override fun initView() {
        MainThreadHandler.postDelayedWithToken(
            "delayed_finish",
            0L,
            DelayedFinishTask(this, 0)
        )
    }
}
