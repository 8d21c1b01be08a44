/*
 * Shows the VIP notices screen from the activity_vip_notices layout, and its initView wires two
 * views. The container gets a window-insets listener built by CallbackDispatcher with argument 4,
 * and the icon gets VipNoticesCloseClick as its click handler.
 */
package com.ralvolio.translator.module.vip.notice

import androidx.core.view.ViewCompat
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.CallbackDispatcher
import com.ralvolio.translator.ActivityVipNoticesBinding
import com.ralvolio.translator.R
import com.ralvolio.translator.VipNoticesCloseClick
import com.ralvolio.translator.ViewClickBinder

class VipNoticesActivity :
    BaseBindingActivity<ActivityVipNoticesBinding>(R.layout.activity_vip_notices) {
    companion object {
        const val DEFAULT_MODE = 0

    }


    override fun initView() {

        // The binding is nullable, so each step is skipped when it or its view is null.
        binding?.container?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it, CallbackDispatcher(it, 4)
            )
        }

        binding?.icon?.let {
            ViewClickBinder.bind(it, VipNoticesCloseClick(this))
        }


    }


}
