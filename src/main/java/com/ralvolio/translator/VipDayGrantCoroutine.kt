/*
 * Resets the free-use counter to zero in memory and in preferences, then adds a VIP day through
 * PaySdk. Afterwards it queries the user and shows a toast if they are already VIP.
 */
package com.ralvolio.translator

import com.base.subscribe.UserManager
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.grantVipDay() {
    val translate = TextLanguageManager.getInstance()
    translate.freeUsedCount = 0
    val instance = LanguageSpStore.instance
    // apply writes asynchronously, so the stored value can briefly lag the in-memory reset.
    instance.prefs().edit().putInt("free_used_count", translate.freeUsedCount).apply()

    PaySdk.addVipDay("13579", "02468")

    val loginData = UserManager.queryUser()
    if (null != loginData) {
        if (loginData.isVip) {
            ToastUtil.showToastText("已经是Vip")
        }
    }
}
