/*
 * Re-runs the login visibility refresh every time the activity is resumed; collect suspends until
 * the activity's lifecycle is destroyed.
 */
package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.module.setting.AboutUsActivity

class AboutUsResumeCollector(private val activity: AboutUsActivity) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            LoginVisibilityUpdater(activity).update()
        }
    }
}
