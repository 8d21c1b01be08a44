/*
 * Static wrappers that pass their arguments straight to two platform setters, both of which need
 * API level 31 or higher.
 */
package com.ralvolio.translator;

import android.app.Notification;
import android.view.View;

public final class CompatApis {
    public static void setForegroundBehavior(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }

    public static void setReceiveContentMimeTypes(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
