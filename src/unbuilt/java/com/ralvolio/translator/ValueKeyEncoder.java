/*
 * Encoder singleton for ValueKey values. When the class loads, it nests descriptor maps three
 * deep, with ProtobufTag(1) innermost and holders 2 and 3 around it. encode casts the model to
 * ValueKey and the destination to ValueWriter.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class ValueKeyEncoder implements Encoder {
  public static final ValueKeyEncoder INSTANCE = new ValueKeyEncoder();

  static {
    DescriptorUtils.unmodifiableCopy(DescriptorMaps.createMap(ProtobufAnnotation.class, TransitionAdapter.createIntHolder(
        DescriptorMaps.createMap(ProtobufAnnotation.class, TransitionAdapter.createIntHolder(
            DescriptorMaps.createMap(ProtobufAnnotation.class, new ProtobufTag(1))
            , 2)), 3))
    );
  }

  @Override public final void encode(Object model, Object destination) throws IOException {
    ValueKey key = (ValueKey) model;
    ValueWriter holder = (ValueWriter) destination;
    throw null;
  }
}
