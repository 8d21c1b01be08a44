/*
 * Holds a set of supported encodings with a shared encoder and transformer. createEncoder builds
 * an EncoderImpl for a requested encoding after checking that the set contains it.
 */
package com.ralvolio.translator;

import java.util.Set;

public final class EncodingProviderFactory {
  public final Set<Encoding> supportedEncodings;
  public final ModelEncoder encoder;
  public final MarkerInterface4 transformer;
  public EncodingProviderFactory(
      Set<Encoding> supportedEncodings, ModelEncoderImpl encoder, MarkerInterface4 transformer) {
    this.supportedEncodings = supportedEncodings;
    this.encoder = encoder;
    this.transformer = transformer;
  }
  public final EncoderImpl createEncoder(Encoding name, EncodeOptions options) {
    Set<Encoding> supportedEncodings = this.supportedEncodings;
    // An encoding outside the set throws IllegalArgumentException whose message lists the
    // supported set.
    if (!supportedEncodings.contains(name)) {
      throw new IllegalArgumentException(
          String.format(
              "%s is not supported byt this factory. Supported encodings are: %s.",
              name, supportedEncodings));
    }
    return new EncoderImpl<>(encoder, name, options, transformer);
  }
}
