/*
 * Suspend lambda that queries the current user and shows a failure toast only when a user exists
 * but is not VIP; a null user shows nothing.
 */
package com.ralvolio.translator

import com.base.subscribe.UserManager

val vipCheckCoroutine: suspend (Any?) -> Unit = {
    val userInfo = UserManager.queryUser()
    if (userInfo != null && !userInfo.isVip) {
        ToastUtil.showToastResText(R.string.toast_vip_status_check_failed)
    }
}
