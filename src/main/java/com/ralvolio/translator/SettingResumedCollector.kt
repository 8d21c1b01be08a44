/*
 * On every resume of the settings screen, shows a one-off login toast tied to autoPlay, then
 * refetches user info and updates the VIP state and user display.
 */
package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.ralvolio.translator.module.setting.SettingActivity

class SettingResumedCollector(private val settingActivity: SettingActivity) {
    suspend operator fun invoke() {
        // Restarts the block on each resume and cancels it when the screen leaves RESUMED.
        settingActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (settingActivity.autoPlay) {
                if (UserManager.isLogin()) {
                    ToastUtil.showToastResText(2131821184)
                }
                settingActivity.autoPlay = false
            }
            UserManager.fetchUserInfo { _: UserInfo? ->
                val isVip = UserManager.isVip()
                settingActivity.updateVipState(isVip)
                settingActivity.refreshUserInfo()
            }
        }
    }
}
