/*
 * Base click listener that runs the action of a ThrottledLambdaClickListener at most once per
 * intervalMillis for each view. Each view's hashCode string keys an expiry time in the shared
 * ClickDebounceStore.expiryTimes; a click runs only when no expiry is stored or the current time
 * has reached it.
 */
package com.ralvolio.translator

import android.os.SystemClock
import android.text.TextUtils
import android.view.View

abstract class ThrottledClickListener(val intervalMillis: Long) : View.OnClickListener {

    companion object {
        @JvmField
        var clickEnabled = true
        
        @JvmField
        val resetTask = ClickResetTask()
    }

    val globalThrottle = false

    override fun onClick(v: View) {
        if (globalThrottle) {
            if (clickEnabled) {
                clickEnabled = false
                v.postDelayed(resetTask, intervalMillis)
                (this as ThrottledLambdaClickListener).action.invoke(v)
            }
        } else {
            val key = v.hashCode().toString()
            if (TextUtils.isEmpty(key)) {
                throw IllegalArgumentException("The key is null.")
            }
            if (intervalMillis < 0L) {
                throw IllegalArgumentException("The duration is less than 0.")
            }
            // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so
            // expiries are not shifted by a changed system time.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val expiryTimes = ClickDebounceStore.expiryTimes
            // Drop expired entries once the store has grown large
            if (expiryTimes.size >= 64) {
                val iterator = expiryTimes.entries.iterator()
                while (iterator.hasNext()) {
                    if (elapsedRealtime >= iterator.next().value) {
                        iterator.remove()
                    }
                }
            }
            val expiry = expiryTimes[key]
            // Example: with a 500 ms interval, a click at 1000 stores 1500; a click at 1200 is
            // ignored, and one at 1500 runs. The cast requires every subclass to be a
            // ThrottledLambdaClickListener.
            if (expiry == null || elapsedRealtime >= expiry) {
                expiryTimes[key] = elapsedRealtime + intervalMillis
                (this as ThrottledLambdaClickListener).action.invoke(v)
            }
        }
    }
}
