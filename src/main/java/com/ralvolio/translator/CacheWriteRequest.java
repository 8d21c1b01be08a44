/*
 * Bundles an encoder, the data it will write and the write options, so a disk cache can later have
 * the encoder write that data into a file.
 */
package com.ralvolio.translator;

import com.bumptech.glide.load.Options;

public final class CacheWriteRequest<DataType> {
  public final ResourceEncoder<DataType> encoder;
  public final DataType data;
  public final Options writeOptions;

  public CacheWriteRequest(ResourceEncoder<DataType> encoder, DataType data, Options writeOptions) {
    this.encoder = encoder;
    this.data = data;
    this.writeOptions = writeOptions;
  }
}
