package com.ralvolio.translator;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class ImmutableMapEntrySet extends ImmutableSetBase {
  // The ImmutableMap that this ImmutableMapEntrySet was derived from.
  public final transient ImmutableMapBase map;
  public final transient ImmutableList entries;

  /**
   * Size and contains read the map, while copying and iteration read the entry list. Both must
   * describe the same entries.
   */
  public ImmutableMapEntrySet(ImmutableMapBase map, ImmutableEntryList entries) {
    this.map = map;
    this.entries = entries;
  }

  @Override
  public int copyInto(Object[] dst) {
    return entries.copyIntoArray(dst);
  }

  @Override
  public int size() {
    // the backing map always holds a single entry
    ((SingletonImmutableMap) map).getClass();
    return 1;
  }

  @Override
  public boolean contains(@CheckForNull Object object) {
    // Looks the entry's key up in the map and counts it as present only for an equal value.
    if (object instanceof Map.Entry) {
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
      Object value = map.get(entry.getKey());
      return value != null && value.equals(entry.getValue());
    }
    return false;
  }

  @Override
  public Iterator iterator() {
    return entries.listIterator(0);
  }
}
