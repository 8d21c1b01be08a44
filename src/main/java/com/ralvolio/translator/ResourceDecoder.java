package com.ralvolio.translator;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Decodes a data type T to a resource type Z.
 *
 * @param <T> The type of the data the resource will be decoded from
 * @param <Z> The type of resource that will be decoded
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns {@code true} if this decoder can return a valid resource for the given source and
   * options, or {@code false}.
   *
   * @param source  The data that will be decoded from.
   * @param options The specific options to apply to the decode.
   */
  boolean canDecode(@NonNull T source, @NonNull Options options) throws IOException;

  /**
   * Returns a decoded resource from the given data, or {@code null} if no resource could be
   * decoded.
   *
   * @param source  The data that will be decoded from.
   * @param width   The desired width of the resource to be decoded.
   * @param height  The desired height of the resource to be decoded.
   * @param options The specific options to apply to the decode.
   */
  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
      throws IOException;
}
