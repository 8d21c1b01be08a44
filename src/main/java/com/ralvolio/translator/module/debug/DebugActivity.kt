/*
 * Wires a debug options screen in initView. Each of the five buttons gets one action through
 * ViewClickBinder. The option group reports checked changes to a new DebugOptionCheckedListener.
 * This setup reads binding, so it relies on binding already being set when initView runs.
 */
package com.ralvolio.translator.module.debug

import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.DebugActivityClick
import com.ralvolio.translator.DebugOptionCheckedListener
import com.ralvolio.translator.NoOpViewClickAction
import com.ralvolio.translator.OptionsBinding
import com.ralvolio.translator.StartFloatServiceHandler
import com.ralvolio.translator.StopFloatServiceClickListener
import com.ralvolio.translator.StoragePermissionClickListener
import com.ralvolio.translator.ViewClickBinder

class DebugActivity : BaseBindingActivity<OptionsBinding>(2131492902) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initView() {
        binding?.thirdButton?.let { ViewClickBinder.bind(it, NoOpViewClickAction) }
        binding?.fourthButton?.let { ViewClickBinder.bind(it, StartFloatServiceHandler(this)) }
        binding?.fifthButton?.let { ViewClickBinder.bind(it, StopFloatServiceClickListener) }
        binding?.firstButton?.let { ViewClickBinder.bind(it, StoragePermissionClickListener(this)) }
        binding?.secondButton?.let { ViewClickBinder.bind(it, DebugActivityClick(this)) }
        // This listener is built without a reference to the activity.
        binding?.optionGroup?.setOnCheckedChangeListener(DebugOptionCheckedListener())
    }

}
