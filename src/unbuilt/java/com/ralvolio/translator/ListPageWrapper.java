/*
 * Hands the given list to AbstractObjectPool. getCurrentKeyframe then builds a new
 * InterpolatedIntegerKeyframe over the inherited items on each call.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class ListPageWrapper extends AbstractObjectPool {
  public ListPageWrapper(final ArrayList array) {
    super(array);
  }

  @Override
  @NonNull
  public final BaseKeyframeAnimation2<Integer, Integer> getCurrentKeyframe() {
    return new InterpolatedIntegerKeyframe((List) this.items);
  }
}
