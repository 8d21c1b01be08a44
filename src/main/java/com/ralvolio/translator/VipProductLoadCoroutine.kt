/*
 * Preloads products during splash, but only for a user that was found and is not VIP.
 */
package com.ralvolio.translator

import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.splash.SplashActivity

/**
 * Splash阶段的VIP产品加载逻辑：已查到的非VIP用户预加载商品。
 */
class VipProductLoadCoroutine(private val activity: SplashActivity) {

    suspend fun run() {
        val user = UserManager.queryUser()
        user?.toString()
        if (user == null || user.isVip) {
            return
        }
        // Plan type 5 is used when Huawei pay is supported, otherwise 1; the products are
        // preloaded under "page1".
        val planType = if (PaySdkManager.isSupportHuaweiPay()) 5 else 1
        PaySdkManager.perLoadProduct("page1", listOf(planType))
    }
}
