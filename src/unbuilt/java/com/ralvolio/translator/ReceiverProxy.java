/*
 * Broadcast receiver that forwards each received intent to the event bus, wrapped in a SyncEvent
 * bound to the given DeviceInfoTracker.
 */
package com.ralvolio.translator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverProxy extends BroadcastReceiver {
    public final DeviceInfoTracker callback;

    public ReceiverProxy(DeviceInfoTracker callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        EventBus.post(callback.new SyncEvent(intent));
    }
}
