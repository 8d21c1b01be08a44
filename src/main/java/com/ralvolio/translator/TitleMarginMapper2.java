/*
 * Registers "titleMarginStart" as an int property for the given attribute id and returns the
 * assigned property id.
 */
package com.ralvolio.translator;

import android.view.inspector.PropertyMapper;

public final class TitleMarginMapper2 {
  public static int mapTitleMarginStart(PropertyMapper mapper, int index) {
    return mapper.mapInt("titleMarginStart", index);
  }
}
