/*
 * Shows a dialog through its helper. The show action runs immediately on the main thread and is
 * otherwise posted to the main handler. A dialog that is already showing is left alone.
 */
package com.ralvolio.translator;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class MainThreadDialog extends BaseDialog {
    @NonNull
    public final DialogImpl dialogImpl;

    public MainThreadDialog(@NonNull Activity activity) {
        super();
        dialogImpl = new DialogImpl(activity, this);
    }

    @Override
    public final void show() {
        DialogImpl dialog = dialogImpl;
        if (dialog.isShowing) {
            return;
        }
        boolean isRunningInMainThread = Looper.myLooper() == Looper.getMainLooper();
        Runnable action = dialog.showRunnable;
        if (isRunningInMainThread) {
            action.run();
        } else {
            Handler handler = DialogImpl.mainHandler;
            // Removing before posting keeps at most one pending show, so repeated background calls
            // before it runs do not queue duplicates.
            handler.removeCallbacks(action);
            handler.post(action);
        }
    }

    @Override
    public final void cancel() {
        dialogImpl.cancel();
    }
}
