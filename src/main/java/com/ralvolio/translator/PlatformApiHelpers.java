/*
 * Groups static one-call wrappers around platform APIs: registering inspector properties,
 * filtering signal strengths to LTE cells and setting stable window insets. Each wrapper passes
 * its arguments straight to the platform method and returns that method's result.
 */
package com.ralvolio.translator;

import android.graphics.Insets;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import java.util.List;
import java.util.function.IntFunction;

public final class PlatformApiHelpers {
    public static int mapTextOff(PropertyMapper mapper) {
        return mapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapButtonTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("buttonTintMode", id);
    }

    /**
     * The IntFunction maps each stored orientation int to the name the inspector displays.
     */
    public static int mapOrientation(PropertyMapper mapper, IntFunction orientationMapping) {
        return mapper.mapIntEnum("orientation", android.R.attr.orientation, orientationMapping);
    }

    /**
     * Returns only the LTE entries of the signal strength, typed as a raw List.
     */
    public static List getCellSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
