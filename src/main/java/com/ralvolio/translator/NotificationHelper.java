/*
 * Two static pass-throughs. The first maps contentInsetStartWithNavigation as an int property
 * through a PropertyMapper and returns its ID. The second sets whether a Notification.Builder
 * allows system-generated contextual actions.
 */
package com.ralvolio.translator;

import android.app.Notification;
import android.view.inspector.PropertyMapper;

public final class NotificationHelper {
    public static int getContentInsetStart(PropertyMapper mapper, int contentInsetStart) {
        return mapper.mapInt("contentInsetStartWithNavigation", contentInsetStart);
    }

    public static void setAllowContextualActions(Notification.Builder builder, boolean allowSystemGeneratedContextualActions) {
        builder.setAllowSystemGeneratedContextualActions(allowSystemGeneratedContextualActions);
    }
}
