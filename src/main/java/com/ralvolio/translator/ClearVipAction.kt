/*
 * Clears VIP data through PaySdk, then re-queries the user and shows a toast only when the
 * refreshed user reports isVip as false; a null user or a null isVip shows nothing.
 */
package com.ralvolio.translator

import com.base.subscribe.UserManager
import com.ralvolio.translator.module.debug.DebugActivity
import com.tools.pay.PaySdk

/**
 * 清除Vip数据
 */
class ClearVipAction(private val activity: DebugActivity) {
    suspend fun execute() {
        PaySdk.clearVip()
        val user = UserManager.queryUser()
        user?.isVip?.let {
            if (!it) {
                ToastUtil.showToastText("Vip状态已清除")
            }
        }
    }
}
