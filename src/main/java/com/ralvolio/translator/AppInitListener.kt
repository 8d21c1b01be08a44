/*
 * Receives the subscription SDK's init callbacks; only the anti-fraud callback does work, and the
 * OAID and promotion-plan callbacks do nothing.
 */
package com.ralvolio.translator

import com.base.subscribe.InitListener

/**
 * 订阅模块（SDK）初始化回调监听器。
 *
 * 实现 [InitListener] 接口，负责反作弊模块的初始化，其余回调为空实现。
 */
class AppInitListener(
    private val application: MyApplication,
    private val channel: String
) : InitListener {

    /**
     * 初始化反作弊模块。
     *
     * 仅当 [SpHelper.getAppConfig] 返回的配置 code 为 1 时执行，
     * 初始化参数包括应用 Context、设备标识（[PhonePrivacyInfoSp.getOrCreateAndroidId]）
     * 以及渠道号（[channel]）。
     */
    override fun initAntiFraud() {
        // If no app config is stored, the safe call gives null, which is not 1, so initialization
        // is skipped.
        if (SpHelper.getAppConfig()?.code == 1) {
            PatchManager.initialize(
                application,
                PhonePrivacyInfoSp.getOrCreateAndroidId(application),
                channel
            )
        }
    }

    override fun initOaId() {

    }

    override fun onPromotionPlanLoaded(event: IntHolder) {

    }
}
