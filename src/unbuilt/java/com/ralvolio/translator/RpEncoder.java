/*
 * Singleton Encoder for RpMessage values written through a ValueWriter. Its static block nests
 * five TagAnnotation maps and copies the result, discarding the copy.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class RpEncoder implements Encoder {

  public static final RpEncoder INSTANCE = new RpEncoder();

  static {
    // The innermost map holds ProtobufTag(1); each outer level wraps it with the numbers 2 through
    // 5.
    StateInterpolator.unmodifiableCopy(ClassMapKt.createMap(TagAnnotation.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(TagAnnotation.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(TagAnnotation.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(TagAnnotation.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(TagAnnotation.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)));
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    RpMessage message = (RpMessage) value;
    ValueWriter writer = (ValueWriter) context;
    throw null;
  }
}
