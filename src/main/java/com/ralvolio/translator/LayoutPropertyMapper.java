/*
 * Registers layout attributes with a view inspector PropertyMapper and returns the property IDs
 * that the mapper assigns.
 */
package com.ralvolio.translator;

import android.view.inspector.PropertyMapper;

public final class LayoutPropertyMapper {
    public static int mapBaselineAligned(PropertyMapper mapper) {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapDrawableTint(PropertyMapper mapper, int attributeId) {
        // Unlike baselineAligned, the attribute ID here comes from the caller.
        return mapper.mapObject("drawableTint", attributeId);
    }
}
