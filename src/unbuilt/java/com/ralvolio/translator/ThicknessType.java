/*
 * Lists thickness categories, each carrying a fixed integer code from 0 to 3 that getValue
 * returns.
 */
package com.ralvolio.translator;

public enum ThicknessType implements NumberedEnum {
  TYPE_UNKNOWN(0),
  TYPE_THIN(1),
  TYPE_THICK(2),
  TYPE_GMV(3);

  public final int value;

  ThicknessType(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return this.value;
  }
}
