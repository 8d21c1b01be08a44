/*
 * Registers the title attribute as an object property with an inspector PropertyMapper.
 */
package com.ralvolio.translator;

import android.view.inspector.PropertyMapper;

public final class TitleProperties {
    public static int mapTitle(PropertyMapper propertyMapper, int titleId) {
        return propertyMapper.mapObject("title", titleId);
    }
}
