/*
 * Holds static one-line calls to platform APIs. They map named view properties for the layout
 * inspector, fetch the WCDMA cell signal strengths and set the persons on a shortcut builder. Each
 * returns whatever the wrapped call returns.
 */
package com.ralvolio.translator;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.view.inspector.PropertyMapper;

import java.util.List;

public final class ViewPropertyMapping {
    /**
     * Returns the ID the mapper assigns to the named property, using i as the attribute ID.
     */
    public static int mapQueryHint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("queryHint", i);
    }
    public static List getWcdmaSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }
    public static void setPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }
    public static int mapTrackTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("trackTintMode", i);
    }
    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("collapseContentDescription", i);
    }
}
