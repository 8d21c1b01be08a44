/*
 * Registers navigationContentDescription with a layout inspector PropertyMapper and returns the
 * property id used later to read it.
 */
package com.ralvolio.translator;

import android.view.inspector.PropertyMapper;

public final class NavigationPropertyMapper {
    public static int mapNavigationContentDescription(PropertyMapper mapper, int id) {
        return mapper.mapObject("navigationContentDescription", id);
    }
}
