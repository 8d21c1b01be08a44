/*
 * Wraps Context.registerReceiver so that every receiver registered through it uses
 * RECEIVER_NOT_EXPORTED.
 */
package com.ralvolio.translator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverUtils {

    /** 以不导出方式注册广播接收器 */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // With this flag, broadcasts sent by other apps are not delivered to the receiver.
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
