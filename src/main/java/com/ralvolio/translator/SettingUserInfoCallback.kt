/*
 * On receiving user info, refreshes the settings screen's VIP state and user details; the UserInfo
 * argument itself is unused.
 */
package com.ralvolio.translator

import com.base.subscribe.bean.UserInfo
import com.ralvolio.translator.module.setting.SettingActivity

internal class SettingUserInfoCallback(private val activity: SettingActivity) : (UserInfo) -> Unit {

  override fun invoke(p1: UserInfo) {
    activity.updateVipState(false)
    activity.refreshUserInfo()
  }

}
