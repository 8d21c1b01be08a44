/*
 * Queries the pay SDK's plan group and copies its plan-type-to-code map into StringCache; a null
 * result leaves the cache as it is.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.splash.SplashActivity
import com.tools.pay.PaySdk

/**
 * Splash阶段的计划代码加载逻辑：查询套餐类型与代码的映射并缓存。
 */
class PlanCodeLoadCoroutine(private val activity: SplashActivity) {

    suspend fun run() {
        PaySdk.queryFunctionalPlanGroup()?.planTypeToCodeMap?.let {
            StringCache.cache.putAll(it)
        }
    }
}
