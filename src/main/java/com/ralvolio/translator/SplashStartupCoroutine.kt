/*
 * Runs the VIP product load and the plan code load concurrently in the given scope, waits for
 * both, then navigates on the main thread.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Splash阶段的启动协程逻辑：并行加载所需数据后再在主线程执行页面跳转。
 */
class SplashStartupCoroutine(private val activity: SplashActivity) {

    suspend fun run(scope: CoroutineScope) {
        val vipJob = scope.async {
            VipProductLoadCoroutine(activity).run()
        }
        val planJob = scope.async {
            PlanCodeLoadCoroutine(activity).run()
        }
        // awaitAll rethrows the first failure, so navigation is skipped if either load throws.
        awaitAll(vipJob, planJob)

        withContext(Dispatchers.Main) {
            SplashNavigateCoroutine(activity).run()
        }
    }
}
