/*
 * Static wrappers that forward to the platform's inspector PropertyMapper and to
 * WindowInsets.Builder; each mapping returns the property id the mapper assigns.
 */
package com.ralvolio.translator;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class PropertyMappers {
    public static int mapWeightSum(PropertyMapper mapper) {
        // Unlike the other mappers, the attribute id here is fixed to the platform weightSum
        // attribute rather than passed in.
        return mapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("checkMarkTint", propertyId);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static int mapThumbTextPadding(PropertyMapper mapper, int propertyId) {
        return mapper.mapInt("thumbTextPadding", propertyId);
    }
}
