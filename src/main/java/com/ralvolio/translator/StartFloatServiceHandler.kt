/*
 * Debug click handler that starts the floating button service. When the overlay permission helper
 * returns false, it instead posts an action for the clicked view to run 500 ms later.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.debug.DebugActivity
import com.ralvolio.translator.module.floatwindow.FloatButtonService

// 启动浮动按钮服务
class StartFloatServiceHandler(val activity: DebugActivity) :
    (View) -> Unit {

    override fun invoke(viewCallback: View) {
        if (!ToastUtil.requestOverlayPermission(activity, 100)) {
            // The runnable receives the same view and the code 6.
            MainThreadHandler.postDelayed(
                500L,
                ViewActionRunnable(viewCallback, 6)
            )
        } else {
            val context: Context? = viewCallback.context
            context?.startService(Intent(context, FloatButtonService::class.java))
        }
    }
}
