/*
 * Holds process-wide session state: a heartbeat timer that runs PlaySessionTask once a minute, and
 * a foreground flag that ActivityLifecycleTracker updates. The flag only changes once
 * lifecycleCallbacks has been registered with the Application.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Timer

object PlaySessionTracker {

    var DEFAULT_INDEX = 1
    var heartbeatTimer: Timer? = null
    var isInForeground = true
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = ActivityLifecycleTracker()

    /**
     * 重新启动（或首次启动）会话心跳定时器。
     * 此函数会取消任何现有的定时器，然后启动一个新的，首次延迟与间隔均为 60 秒。
     */
    @Synchronized
    fun restartPlaySessionTimer() {
        // Cancelling first means at most one heartbeat runs, and @Synchronized stops two
        // concurrent restarts from each leaving a live timer.
        heartbeatTimer?.cancel() //取消之前定时器
        // A cancelled java.util.Timer rejects new tasks, so each restart needs a fresh one.
        heartbeatTimer = Timer() // 创建新定时器
        //安排定期任务
        heartbeatTimer?.schedule(PlaySessionTask(), 60000L, 60000L)
    }

    /**
     * 跟踪 Activity 生命周期。
     * 实现 [Application.ActivityLifecycleCallbacks] 接口来监听应用的前后台切换。
     */
    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Any paused activity clears the flag and the next resumed one sets it, so the flag also
         * reads false briefly while one activity hands over to another.
         */
        override fun onActivityPaused(activity: Activity) {
            isInForeground = false
        }

        override fun onActivityResumed(activity: Activity) {
            isInForeground = true
        }

        // 以下回调方法在此跟踪器中留空。
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}

        companion object {
            @Volatile
            var instance: ActivityLifecycleTracker? = null
        }
    }
}
