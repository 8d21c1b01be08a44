/*
 * Singleton Encoder for PlaceholderR2 values written through a ValueWriter; its static block nests
 * three TagAnnotation maps around ProtobufTag(1) with the numbers 2 and 3.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class XrEncoder implements Encoder {

  public static final XrEncoder INSTANCE = new XrEncoder();

  static {
    StateInterpolator.unmodifiableCopy(ClassMapKt.createMap(TagAnnotation.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(TagAnnotation.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(TagAnnotation.class, new ProtobufTag(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // A value of any other type fails with ClassCastException.
    PlaceholderR2 message = (PlaceholderR2) value;
    ValueWriter writer = (ValueWriter) context;
    throw null;
  }
}
