/*
 * Encoder singleton for ReservedMarkerG values; its static block builds descriptors for six
 * protobuf tags by nesting TagChain.append calls.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class ReservedMarkerCodec implements Encoder {
   public static final ReservedMarkerCodec INSTANCE = new ReservedMarkerCodec();

   // Field descriptors for tags 1 to 6
   static {
      // Each level wraps the previous result in FieldProperties.with and appends the next tag
      // outward, from tag 1 at the core to tag 6 outermost, so adding a seventh tag needs one more
      // outer wrap.
      FieldDescriptors.build(FieldProperties.with(FieldAnnotation.class,
            TagChain.append(FieldProperties.with(FieldAnnotation.class,
            TagChain.append(FieldProperties.with(FieldAnnotation.class,
            TagChain.append(FieldProperties.with(FieldAnnotation.class,
            TagChain.append(FieldProperties.with(FieldAnnotation.class,
            TagChain.append(FieldProperties.with(FieldAnnotation.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)));
   }

   @Override
   public final void encode(Object value, Object writer) throws IOException {
      // Both arguments are cast first, so a value of another type fails with a ClassCastException.
      ReservedMarkerG marker = (ReservedMarkerG) value;
      ValueWriter valueWriter = (ValueWriter) writer;
      throw null;
   }
}
