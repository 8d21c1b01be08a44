/*
 * Forwards a drag event to the activity to request access to the content dropped into it.
 */
package com.ralvolio.translator;

import android.app.Activity;
import android.view.DragEvent;

public final class DragPermissionHelper {
    public static void requestDragPermission(Activity activity, DragEvent event) {
        activity.requestDragAndDropPermissions(event);
    }
}
