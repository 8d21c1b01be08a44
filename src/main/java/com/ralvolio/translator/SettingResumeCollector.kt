package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.module.setting.SettingActivity
import kotlinx.coroutines.launch

class SettingResumeCollector(
    private val activity: SettingActivity
) {

    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // The inner collect only launches and returns, so the fetch runs on AppScopes.appScope
            // and is not cancelled when the activity drops below RESUMED.
            SettingCollectCoroutine(activity).collect()
        }
    }

    private class SettingCollectCoroutine(
        private val activity: SettingActivity
    ) {
        fun collect() {
            // FetchCoroutine is a suspend block that reports its result to the callback.
            AppScopes.appScope.launch { FetchCoroutine(SettingToggleCallback(activity)).invoke(this) }
        }

        private class SettingToggleCallback(
            private val activity: SettingActivity
        ) : (Boolean) -> Unit {
            override fun invoke(value: Boolean) {
                activity.notificationsEnabled = value
            }
        }
    }
}
