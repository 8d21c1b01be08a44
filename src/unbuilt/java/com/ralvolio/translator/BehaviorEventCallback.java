/*
 * Handles the result of sending a batch of behavior events, working with BehaviorEventSender's
 * static sending flag, handler and tasks. Both outcomes clear the sending flag first so that
 * another send can start. On failure it posts timeoutTask after a delay. On success it deletes the
 * events it was built with from local storage and then calls sendPending.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class BehaviorEventCallback implements RequestClient.ResultCallback {
    public final List events;

    public BehaviorEventCallback(ArrayList events) {
        this.events = events;
    }

    @Override
    public final void onFailure(int errorCode) {
        BehaviorEventSender.sending = false;
        android.os.Handler handler = BehaviorEventSender.handler;

        Runnable task = BehaviorEventSender.timeoutTask;
        // The delay is 30000 ms, so timeoutTask runs 30 seconds later on that handler's thread
        // whatever errorCode was reported.
        handler.postDelayed(task, 30000L);
    }

    @Override
    public final void onSuccess(@NonNull JSONObject response) {
        BehaviorEventSender.sending = false;

        List events = this.events;
        // Deletion is requested before sendPending is called, so the next send starts after these
        // rows have been asked to leave the behavior_event table.
        ReportDatabaseHelper.getInstance(AppContext.context).deleteEvents("behavior_event", events);
        BehaviorEventSender.sendPending();
    }
}
