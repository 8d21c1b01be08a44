package com.ralvolio.translator

import com.ralvolio.translator.module.setting.SettingActivity

/** Fills the request that [SettingActivity] runs on each resume: the unread notice count. */
class SettingRxLaunchAction(
    private val settingActivity: SettingActivity
) : (LifecycleLaunchUtil.Callbacks<Int>) -> Unit {
    /**
     * The block runs UnReadCountLambda; its result goes to SettingNoticeCountUpdater and errors to
     * SettingErrorLogger.
     */
    override fun invoke(callbacks: LifecycleLaunchUtil.Callbacks<Int>) {
        callbacks.block = UnReadCountLambda()
        callbacks.onResult = SettingNoticeCountUpdater(settingActivity)
        callbacks.onError = SettingErrorLogger
    }
}
