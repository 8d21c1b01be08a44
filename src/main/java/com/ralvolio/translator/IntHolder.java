/*
 * Mutable box around one public int field.
 */
package com.ralvolio.translator;

public final class IntHolder {
  public int value;
}
