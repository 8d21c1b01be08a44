/*
 * Handles push messages from the pay library: a new message is ignored, and tapping a notification
 * opens NoticeCenterActivity from the application context.
 */
package com.ralvolio.translator

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralvolio.translator.module.notice.NoticeCenterActivity
import com.tools.pay.PushMessageHandler
import com.tools.pay.entity.PushMessage

class PushMessageReceiver(private val application: MyApplication) : PushMessageHandler {
    override fun onNewMessage(pushMessage: PushMessage) {
        // A new message has no effect here.
    }

    // 通知消息点击回调
    override fun onNotificationClick(pushMessage: PushMessage) {
        val context: Context = application
        val intent = Intent(context, NoticeCenterActivity::class.java)
        // An activity started from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // so the flag is added in that case.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
