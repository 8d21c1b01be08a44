/*
 * Singleton click handler that stops FloatButtonService through the clicked view's context;
 * stopping a service that is not running does nothing.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.floatwindow.FloatButtonService

/** 停止悬浮服务的点击事件处理器 */
object StopFloatServiceClickListener : (View) -> Unit {
    override fun invoke(v: View) {
        val context: Context? = v.context
        context?.stopService(Intent(context, FloatButtonService::class.java))
    }
}
