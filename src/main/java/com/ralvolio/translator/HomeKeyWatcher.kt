/*
 * Turns the close-system-dialogs broadcast into a home-key callback. HomeKeyReceiver filters each
 * intent by action and by its "reason" extra, and calls the listener for the home key, recent apps
 * and "fs_gesture" reasons. The watcher itself only holds a matching IntentFilter and a nullable
 * receiver slot, and registers nothing.
 */
package com.ralvolio.translator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import com.ralvolio.translator.module.floatwindow.FloatButtonService

/**
 * Description: 监听Home键按下
 *
 */
class HomeKeyWatcher {

    val intentFilter: IntentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    var receiver: HomeKeyReceiver? = null


    interface OnHomeKeyListener {
        fun onHomeKeyPressed()
    }

    class HomeKeyReceiver(listener: FloatButtonService.HomeKeyCallback?) : BroadcastReceiver() {

        /**
         * Stored as OnHomeKeyListener, so FloatButtonService.HomeKeyCallback must implement that
         * interface for this to compile.
         */
        private val receiver: OnHomeKeyListener? = listener

        override fun onReceive(context: Context?,  intent: Intent?) {
            if (intent == null) {
                return
            }
            // Without a listener, every broadcast is dropped.
            val listener = receiver ?: return
            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            if (!TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                return
            }
            // A missing or empty reason extra ends handling here.
            val reason = intent.getStringExtra("reason")
            if (TextUtils.isEmpty(reason)) {
                return
            }

            // Any other reason string is ignored.
            if (TextUtils.equals(reason, "homekey") || TextUtils.equals(reason, "recentapps")
                || TextUtils.equals(reason, "fs_gesture")
            ) {
                listener.onHomeKeyPressed()
            }
        }
    }



}
