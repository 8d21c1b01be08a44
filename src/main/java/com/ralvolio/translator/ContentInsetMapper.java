/*
 * Registers the contentInsetStart property with the view inspector's mapper and returns the int id
 * that the mapper hands back.
 */
package com.ralvolio.translator;

import android.view.inspector.PropertyMapper;

public final class ContentInsetMapper {
    public static int mapContentInsetStart(PropertyMapper properties, int contentInsetStart) {
        return properties.mapInt("contentInsetStart", contentInsetStart);
    }
}
