/*
 * Wraps two platform calls: mapping a backgroundTintMode object property on a view-inspector
 * PropertyMapper, and starting an asynchronous trace section.
 */
package com.ralvolio.translator;

import android.os.Trace;
import android.view.inspector.PropertyMapper;

public final class ViewTraceHelper {

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int resourceId) {
        return propertyMapper.mapObject(
                "backgroundTintMode", resourceId);
    }

    public static void beginAsyncSection(int asyncTraceId, String section) {
        // The same section name and cookie must later be given to Trace.endAsyncSection to close
        // this section.
        Trace.beginAsyncSection(section, asyncTraceId);
    }
}
