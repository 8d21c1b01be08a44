/*
 * Maps a filename to a ResourceFactory and may return null.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public interface Resolver {

  @Nullable
  ResourceFactory resolve(String filename);
}
