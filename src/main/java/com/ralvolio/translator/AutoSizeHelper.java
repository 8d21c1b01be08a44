/*
 * Registers the autoSizeStepGranularity property with the mapper under the given attribute id and
 * returns the id the mapper assigns.
 */
package com.ralvolio.translator;

import android.view.inspector.PropertyMapper;

public final class AutoSizeHelper {
    public static int mapAutoSizeGranularity(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeStepGranularity", i);
    }
}
