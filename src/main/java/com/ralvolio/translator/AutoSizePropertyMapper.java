/*
 * Registers the autoSizeMinTextSize integer property with a view inspector PropertyMapper and
 * returns its id.
 */
package com.ralvolio.translator;

import android.view.inspector.PropertyMapper;

public final class AutoSizePropertyMapper {
    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int defaultSize) {
        return mapper.mapInt("autoSizeMinTextSize", defaultSize);
    }
}
