/*
 * Shares one Handler bound to the main looper, so any work posted to it runs on the UI thread.
 */
package com.ralvolio.translator;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
