/*
 * Pairs a BitmapPool with an optional ComponentRegistry as a ResourceFetcher.Callback, and stores
 * both unchanged.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class ResultHolder implements ResourceFetcher.Callback {

  public final BitmapPool callback;

  @Nullable
  public final ComponentRegistry extra;

  public ResultHolder(BitmapPool callback, @Nullable ComponentRegistry extra) {
    this.callback = callback;
    this.extra = extra;
  }
}
