package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.module.setting.LogoutActivity

class LogoutClickListener(
    private val activity: LogoutActivity
) : (View) -> Unit {
    override fun invoke(btn: View) {
        // When offline, only a toast is shown and no logout starts.
        if (!NetworkMonitor.instance.isNetworkAvailable(btn.context)) {
            showToastResText(R.string.tips_net_error)
            return
        }
        val logoutActivity = activity
        val scope = logoutActivity.lifecycleScope
        val block = LogoutCoroutine(logoutActivity, null)
        // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        CoroutineBuilders.launch(scope, null, 0, block, 3)
    }
}
