/*
 * Starts logout only when the network is available; offline it shows a network-error toast,
 * otherwise runLogout runs in the activity's lifecycleScope.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.ralvolio.translator.module.setting.LogoutActivity

class LogoutClickListener(
    private val activity: LogoutActivity
) : (View) -> Unit {
    override fun invoke(btn: View) {
        if (!NetworkMonitor.instance.isNetworkAvailable(btn.context)) {
            ToastUtil.showToastResText(R.string.ssfyj_app_ts_net_error)
            return
        }
        activity.lifecycleScope.launch { runLogout(activity) }
    }
}
