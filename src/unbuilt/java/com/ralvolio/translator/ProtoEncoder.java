/*
 * Singleton Encoder meant for an EncodableMessage and an EncoderContext. Its static block nests
 * ProtoTag 1 inside ProtoField maps, wrapping it with TagProperty levels 2 and 3, and passes the
 * result to FieldDescriptorFactory.create. encode casts its arguments and then throws
 * NullPointerException.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class ProtoEncoder implements Encoder
{
   public static final ProtoEncoder INSTANCE = new ProtoEncoder();

   static {
      Class<ProtoField> fieldType = ProtoField.class;
      Class<ProtoField> fieldType2 = ProtoField.class;
      FieldDescriptorFactory.create(ClassMapKt.createMap(ProtoField.class, TagProperty.create(ClassMapKt.createMap(fieldType2, TagProperty.create(ClassMapKt.createMap(fieldType, new ProtoTag(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object message, Object context) throws IOException {
      EncodableMessage encodableMessage = (EncodableMessage) message;
      EncoderContext encoderContext = (EncoderContext) context;
      throw null;
   }
}
