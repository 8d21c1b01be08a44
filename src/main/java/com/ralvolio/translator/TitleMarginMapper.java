package com.ralvolio.translator;

import android.view.inspector.PropertyMapper;

public final class TitleMarginMapper {
    /**
     * Maps the {@code titleMarginBottom} property as an int.
     *
     * @param propertyMapper the provided {@link PropertyMapper}
     * @param titleMarginBottom the attribute id of the property
     */
    public static int mapTitleMarginBottom(
            PropertyMapper propertyMapper,
            int titleMarginBottom) {
        return propertyMapper.mapInt("titleMarginBottom", titleMarginBottom);
    }
}
