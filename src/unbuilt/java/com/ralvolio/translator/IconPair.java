/*
 * Holds two optional ListPageWrapper values, each with an optional AnimatableShape extra; any of
 * the four fields may be null and none can be reassigned.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class IconPair {

  @Nullable
  public final ListPageWrapper first, second;

  @Nullable
  public final AnimatableShape firstExtra, secondExtra;

  public IconPair(
      @Nullable ListPageWrapper first,
      @Nullable ListPageWrapper second,
      @Nullable AnimatableShape firstExtra,
      @Nullable AnimatableShape secondExtra
  ) {
    this.first = first;
    this.second = second;
    this.firstExtra = firstExtra;
    this.secondExtra = secondExtra;
  }
}
