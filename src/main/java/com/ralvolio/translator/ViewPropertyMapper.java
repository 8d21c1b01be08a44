/*
 * Static wrappers that pass calls on to platform APIs. Three of them register a named view
 * attribute with an inspector PropertyMapper and return the id it assigns, and one sets the
 * long-lived flag on a shortcut builder.
 */
package com.ralvolio.translator;

import android.content.pm.ShortcutInfo;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class ViewPropertyMapper {

    public static int mapIconifiedByDefault(PropertyMapper mapper, int attrId) {
        return mapper.mapBoolean("iconifiedByDefault", attrId);
    }

    public static int mapShowDividers(android.view.inspector.PropertyMapper mapper, int attrId, IntFunction intMapping) {
        return mapper.mapIntFlag("showDividers", attrId, intMapping);
    }

    public static void setLongLivedShortcut(ShortcutInfo.Builder builder, boolean longLivedTvView) {
        builder.setLongLived(longLivedTvView);
    }

    public static int mapTrackTint(PropertyMapper mapper, int attrId) {
        return mapper.mapObject("trackTint", attrId);
    }
}
