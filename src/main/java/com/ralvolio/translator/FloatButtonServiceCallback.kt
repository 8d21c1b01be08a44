/*
 * Receives the accessibility node boxes captured for full-screen translation and starts
 * translating them inside the service's overlay. The overlay layout is added to the window manager
 * first. If the network is up, a 10-second token timer is scheduled and a translation coroutine is
 * launched in the app scope; otherwise a network-error toast is shown and the overlay is closed.
 * In both cases a delayed runnable is posted 200 ms later.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.floatwindow.FloatButtonService
import kotlinx.coroutines.launch

class FloatButtonServiceCallback(val service: FloatButtonService) : (List<AccessibilityNodeWrapper>) -> Unit {

    override fun invoke(boxes: List<AccessibilityNodeWrapper>) {

        with(service) {
            windowManager?.addView(fullTranslateLayout, createOverlayParams())
            fullTranslateLayout?.let { layout ->
                val block = FloatButtonHideAction(this)
                if (NetworkMonitor.instance.isNetworkAvailable(layout.context)) {
                    // Pending callbacks under the same token are removed first, so only one 10 s
                    // timer is queued under that token at a time.
                    MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
                    MainThreadHandler.postDelayedWithToken(
                        "NET_WORK_TOKEN", 10000L,
                        ViewActionRunnable2(layout, 3)
                    )
                    // Any earlier translation job is cancelled before the new one replaces it in
                    // translateTask.
                    layout.translateTask?.cancel(null)
                    layout.translateTask = AppScopes.appScope.launch {
                        TranslateTextsAction(boxes, layout, block).execute()
                    }
                } else {
                    ToastUtil.showToastResText(R.string.ssfyj_app_ts_net_error)
                    layout.onClose?.invoke()
                }
            }
            MainThreadHandler.postDelayed(
                200L,
                DelayedActionRunnable(this, 3)
            )
        }
    }
}
