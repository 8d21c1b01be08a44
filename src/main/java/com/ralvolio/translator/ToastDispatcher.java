/*
 * Each Task builds a toast from a ParseState. The label becomes the text, selectedIndex 1 gives
 * the long duration and any other value gives the short one, and pendingLoad supplies gravity and
 * offsets when present. All Tasks of one dispatcher share current, so each run cancels the toast
 * the previous run left showing.
 */
package com.ralvolio.translator;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows Toaster's requests as Android toasts on the main thread, placed by the request's handler.
 * A new request replaces the toast still showing.
 */
public class ToastDispatcher implements ToastStyle {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public Application application;
    public final Object token = new Object();
    private Toast current;

    public final class Task implements Runnable {
        private final ParseState request;

        public Task(ParseState request) {
            this.request = request;
        }

        @Override
        public void run() {
            if (current != null) {
                current.cancel();
            }
            // The dispatcher's own application is used first; Toaster.application is the fallback
            // when it was never set.
            Application app = application != null ? application : Toaster.application;
            Toast toast = Toast.makeText(app, request.label,
                    request.selectedIndex == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            ToastHandler<?> placement = request.pendingLoad;
            if (placement != null) {
                toast.setGravity(placement.getGravity(), placement.getXOffset(), placement.getYOffset());
            }
            toast.show();
            // Kept so the next Task can cancel this toast.
            current = toast;
        }
    }
}
