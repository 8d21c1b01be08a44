/*
 * After login, fetches user info for the settings screen on success, while a false or null result
 * shows the backup authorization error toast instead.
 */
package com.ralvolio.translator

import com.base.subscribe.UserManager
import com.ralvolio.translator.module.setting.SettingActivity

class UserLoginResultHandler(private val activity: SettingActivity) : (Boolean?) -> Unit {
    override fun invoke(isSuccess: Boolean?) {
        if (isSuccess == true) {
            UserManager.fetchUserInfo(UserInfoCallback(SettingUserInfoCallback(activity)))
        } else {
            ToastUtil.showToastResText(R.string.error_backup_auth)
        }
    }
}
