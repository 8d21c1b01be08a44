/*
 * Holds a list of shape groups with a separator, scale, suffix and prefix. hashCode uses only the
 * prefix, separator and suffix, so keys that differ only in items or scale hash alike.
 */
package com.ralvolio.translator;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CacheKey {
  public final List<ShapeGroup> items;
  public final char separator;
  public final double scale;
  public final String suffix;
  public final String prefix;

  public CacheKey(
      ArrayList<ShapeGroup> items, char separator, double opacity, String suffix, String prefix) {
    this.items = items;
    this.separator = separator;
    this.scale = opacity;
    this.suffix = suffix;
    this.prefix = prefix;
  }

  /**
   * Adds the suffix's hash to HashHelper's combination of the prefix with the separator's code
   * multiplied by 31.
   */
  public static int hash(String prefix, char separator, String suffix) {
    int result = HashHelper.hashWith(prefix, separator * 31, 31);
    return suffix.hashCode() + result;
  }

  @Override
  public final int hashCode() {
    return hash(prefix, separator, suffix);
  }
}
