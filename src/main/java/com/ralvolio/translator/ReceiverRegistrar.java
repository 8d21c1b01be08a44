/*
 * Registers broadcast receivers with RECEIVER_EXPORTED, on either the Application or any Context,
 * so a receiver can get broadcasts sent by other apps as well as by this one.
 */
package com.ralvolio.translator;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistrar{
    public static void registerApplicationReceiver(final Application app, final BroadcastReceiver broadcast, final IntentFilter filter){
        app.registerReceiver(broadcast, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerContextReceiver(final Context context, final BroadcastReceiver intentReceiver, final IntentFilter filter){
        context.registerReceiver(intentReceiver, filter, Context.RECEIVER_EXPORTED);
    }
}
