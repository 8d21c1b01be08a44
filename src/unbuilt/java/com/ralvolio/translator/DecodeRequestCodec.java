/*
 * Encoder singleton for DecodeRequest values; its static block builds a field descriptor by
 * appending tag 2 to the properties created from protobuf tag 1.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class DecodeRequestCodec implements Encoder {
   public static final DecodeRequestCodec INSTANCE = new DecodeRequestCodec();

   // Field descriptor for tag 1
   static {
      FieldDescriptors.build(FieldProperties.with(FieldAnnotation.class, TagChain.append(FieldProperties.with(FieldAnnotation.class, new ProtobufTag(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object writer) throws IOException {
      // Both arguments are cast first, so a value of another type fails with a ClassCastException.
      DecodeRequest request = (DecodeRequest) value;
      ValueWriter valueWriter = (ValueWriter) writer;
      throw null;
   }
}
