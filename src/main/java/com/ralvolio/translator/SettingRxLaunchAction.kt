package com.ralvolio.translator

import com.ralvolio.translator.module.setting.SettingActivity

/** Fills the coroutine callbacks used by [SettingActivity]. */
class SettingRxLaunchAction(
    private val settingActivity: SettingActivity
) : (CoroutineCallbacks<Any?>) -> Unit {

    /**
     * The block runs UnReadCountLambda; its result goes to SettingNoticeCountUpdater and errors to
     * SettingErrorLogger.
     */
    override fun invoke(callbacks: CoroutineCallbacks<Any?>) {
        callbacks.block = UnReadCountLambda(null)
        callbacks.onResult = SettingNoticeCountUpdater(settingActivity)
        callbacks.onError = SettingErrorLogger
    }
}
