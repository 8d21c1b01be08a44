/*
 * Starts VipCheckCoroutine in the activity's lifecycle scope, so the work is cancelled when the
 * activity is destroyed.
 */
package com.ralvolio.translator

import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.module.setting.AboutUsActivity
import kotlinx.coroutines.launch

class AboutUsRefreshAction(val activity: AboutUsActivity) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            VipCheckCoroutine()
        }
    }
}
