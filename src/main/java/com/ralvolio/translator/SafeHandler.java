/*
 * Handler that forwards each message to a wrapped Handler and catches BadTokenException and
 * IllegalStateException by printing their stack traces.
 */
package com.ralvolio.translator;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

public final class SafeHandler extends Handler {
    public final Handler delegate;

    public SafeHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            delegate.handleMessage(message);
        } catch (WindowManager.BadTokenException | IllegalStateException exception) {
            exception.printStackTrace();
        }
    }
}
