package com.ralvolio.translator

import com.base.subscribe.UserManager
import com.tools.pay.PaySdk

suspend fun CoroutineScopeHolder.grantVipDay() {
    val translate = TextLanguageManager.getInstance()
    translate.freeUsedCount = 0
    val instance = LanguageSpStore.getInstance()
    instance.prefs().edit().putInt("free_used_count", translate.freeUsedCount).apply()

    PaySdk.addVipDay("13579", "02468")

    val loginData = UserManager.queryUser()
    if (null != loginData) {
        if (loginData.isVip) {
            ToastUtil.show("已经是Vip")
        }
    }
}
