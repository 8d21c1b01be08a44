/*
 * Singleton Encoder for RoMessage values written through a ValueWriter. Its static block nests six
 * TagAnnotation maps and copies the result, discarding the copy.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class RoEncoder implements Encoder {

  public static final RoEncoder INSTANCE = new RoEncoder();

  static {
    // The innermost map holds ProtobufTag(1); each outer level wraps it with the numbers 2 through
    // 6.
    StateInterpolator.unmodifiableCopy(ClassMapKt.createMap(TagAnnotation.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(TagAnnotation.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(TagAnnotation.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(TagAnnotation.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(TagAnnotation.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(TagAnnotation.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // A value of any other type fails here with ClassCastException.
    RoMessage message = (RoMessage) value;
    ValueWriter writer = (ValueWriter) context;
    throw null;
  }
}
