/*
 * Handler that, on message code 1, checks API availability for the application context. For status
 * 1, 2, 3 or 9 it shows an error notification, with a resolution PendingIntent when one exists.
 * Every other message code is ignored.
 */
package com.ralvolio.translator;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint({"HandlerLeak"})
public final class ErrorDialogHandler extends HandlerBase {
    public final GoogleApiAvailabilityUtil availability;
    public final Context appContext;

    public ErrorDialogHandler(GoogleApiAvailabilityUtil availability, Context context) {
        // Uses the calling thread's looper when it has one, otherwise the main looper, so the
        // handler can be built on a thread without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Keeps the application context, not the given one, so the handler holds no reference to a
        // shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
        } else {
            GoogleApiAvailabilityUtil availability = this.availability;
            Context context = this.appContext;
            int status = availability.checkAvailability(context);
            AtomicBoolean atomicBoolean = ApiAvailabilityFlags.availabilityFlag;
            boolean showNotification = status == 1 || status == 2 || status == 3 || status == 9;
            if (showNotification) {

                Intent intent = availability.getResolutionIntent(context, status, "");
                // A null resolution intent gives a notification without a PendingIntent; otherwise
                // the PendingIntent uses request code 0 and extraFlags ORed with a fixed flag.
                availability.showErrorNotification(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, PendingIntentFlags.extraFlags | 134217728));
            }
        }
    }
}
