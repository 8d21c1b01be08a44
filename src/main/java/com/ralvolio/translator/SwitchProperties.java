/*
 * Registers the switchMinWidth and contentInsetLeft int attributes with a view-inspector
 * PropertyMapper and returns the property id the mapper assigns.
 */
package com.ralvolio.translator;

import android.view.inspector.PropertyMapper;

public final class SwitchProperties {
    public static int mapSwitchMinWidth(PropertyMapper propertyMapper, int switchMinWidthId) {
        return propertyMapper.mapInt("switchMinWidth", switchMinWidthId);
    }

    public static int mapContentInsetLeft(PropertyMapper propertyMapper, int contentInsetLeftId) {
        return propertyMapper.mapInt("contentInsetLeft", contentInsetLeftId);
    }
}
