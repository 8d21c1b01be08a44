/*
 * Bundles several single-method callbacks in one class. target is the object each callback acts
 * on, and kind selects the inset behaviour. Each method casts target to the type it needs, so a
 * target of another type throws ClassCastException. onChanged2, apply and onFailure pass their
 * argument on to a static helper of the target's type.
 */
package com.ralvolio.translator

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.arch.core.util.Function
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.tools.pay.platform.HWA

import java.util.concurrent.TimeUnit

class CallbackAdapter3(private val target: Any, private val kind: Int): OnApplyWindowInsetsListener, ResultListener, ValueChangeNotifier.Marker, Function<Any?, Any?>, FailureNotifier.Callback, TaskCallback {

    fun onOaidResult(retry: Boolean, oaid: String?) {
        val task = target as OaidFetchTask
        val listener = task.listener
        // The stored count sets the delay: 0 waits 2 s, 1 waits 4 s and 2 waits 6 s; at 3 the
        // retry is skipped and the listener gets null.
        if (TextUtils.isEmpty(oaid) && retry) {
            // OAID为空时按递增间隔重试，最多3次
            val context: Context = task.context
            val retryCount = context.getSharedPreferences("openid_sdk_oaid_spf", 0).getInt("key_retry_count", 0)
            var delaySeconds = 2
            if (retryCount != 0) {
                delaySeconds = if (retryCount == 1) 4 else if (retryCount == 2) 6 else 0
            }
            if (retryCount < 3) {
                try {
                    // Sleeps on the calling thread before re-submitting the task to the pool; an
                    // interrupt skips the retry and reports null.
                    TimeUnit.SECONDS.sleep(delaySeconds.toLong())
                    context.getSharedPreferences("openid_sdk_oaid_spf", 0).edit().putInt("key_retry_count", retryCount + 1).apply()
                    ThreadPools.executor.execute(task)
                    return
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            listener?.onGetOaid(null)
        } else {
            listener?.onGetOaid(oaid)
        }
    }

    override
    fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat {

        // 使用WindowInsetsCompat来设置边距
        when(kind){
            // Kind 1 sets the view's height to the top inset; other kinds set a ConstraintLayout's
            // top margin instead.
            1->{
                val view = target as View
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.height = insets.systemWindowInsetTop
                view.layoutParams = lp
                // The insets are returned unconsumed.
                return insets
            }
            else->{
                val view = target as ConstraintLayout
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = insets.systemWindowInsetTop
                view.layoutParams = lp
                return insets
            }
        }
    }

    override fun onChanged2(p0: Int) {
        PlNoSmsFrag.canVerificationCallback(target as PlNoSmsFrag, p0)
    }

    override fun apply(p0: Any?): Any? {
        return CameraController.b(target as CameraController, p0 as ProcessCameraProvider)
    }

    override fun onFailure(p0: Exception) {
        HWA.notifyFailure(target as Function1<Exception,Unit>,p0)
    }

}
