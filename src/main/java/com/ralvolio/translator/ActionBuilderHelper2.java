/*
 * Static wrapper that sets a semantic action constant on a notification action builder.
 */
package com.ralvolio.translator;

import android.app.Notification;

public final class ActionBuilderHelper2 {

    public static void setSemanticAction(Notification.Action.Builder b, int semanticAction) {
        b.setSemanticAction(semanticAction);
    }
}
