/*
 * Abstract holder of a single shared, static, mutable raw list.
 */
package com.ralvolio.translator;

import java.util.ArrayList;

public abstract class ItemRegistry {

  public static final ArrayList items = new ArrayList<>();
}
