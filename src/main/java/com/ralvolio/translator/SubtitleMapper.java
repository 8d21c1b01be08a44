/*
 * Registers "subtitle" as an object property for the given attribute id and returns the assigned
 * property id.
 */
package com.ralvolio.translator;

import android.view.inspector.PropertyMapper;

public final class SubtitleMapper {
  public static int mapSubtitle(PropertyMapper mapper, int index) {
    return mapper.mapObject("subtitle", index);
  }
}
