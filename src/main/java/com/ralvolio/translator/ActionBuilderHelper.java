/*
 * Forwards the flag to Notification.Action.Builder.setAuthenticationRequired through one static
 * call.
 */
package com.ralvolio.translator;

import android.app.Notification;

public final class ActionBuilderHelper {
    public static void setAuthRequired(Notification.Action.Builder builder, boolean authRequired) {
        builder.setAuthenticationRequired(authRequired);
    }
}
