/*
 * Registers the navigationIcon property with an Android view-inspector PropertyMapper and returns
 * the id that the mapper assigns.
 */
package com.ralvolio.translator;

import android.view.inspector.PropertyMapper;

public final class NavigationPropertyMapper2 {
    public static int mapNavigationIcon(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("navigationIcon", i);
    }
}
