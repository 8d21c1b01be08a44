// Stand-in for the maker's subscription library com.base.subscribe: a countdown on the main thread that
// reports its start, each tick and its end to a callback.
package com.base.subscribe.utils

import android.os.CountDownTimer

class MyCountDownTimer @JvmOverloads constructor(
    private val millisInFuture: Long,
    private val countDownInterval: Long = 1000L,
) {

    interface Callback {
        fun onStart(millisInFuture: Long) {
        }

        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }

    /** A Callback whose steps all do nothing; subclasses override the ones they need. */
    open class DefaultTimerCallBack : Callback {
        override fun onStart(millisInFuture: Long) {
        }

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
        }
    }

    private var timer: CountDownTimer? = null

    /** Starts counting down, cancelling a countdown this timer already runs. */
    fun start(callback: Callback) {
        timer?.cancel()
        callback.onStart(millisInFuture)
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                callback.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                callback.onFinish()
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
