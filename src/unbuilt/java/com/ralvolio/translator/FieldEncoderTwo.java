/*
 * Singleton Encoder for RecordTwo. Class loading runs FieldDescriptors.create once over a FieldTag
 * map nested three levels deep.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class FieldEncoderTwo implements Encoder {

  public static final FieldEncoderTwo INSTANCE = new FieldEncoderTwo();

  static {
    Class<FieldTag> firstTag = FieldTag.class;
    Class<FieldTag> secondTag = FieldTag.class;
    // Built from the inside out: value 1 is wrapped in a property tagged 2, then in one tagged 3.
    FieldDescriptors.create(PropertyMap.of(FieldTag.class,
        FieldProperty.withTag(PropertyMap.of(secondTag,
            FieldProperty.withTag(PropertyMap.of(firstTag, new FieldTagValue(1)), 2)), 3)));
  }

  @Override
  public void encode(Object obj, Object writer) throws IOException {
    // Any object that is not a RecordTwo throws ClassCastException here, before the writer is
    // cast.
    RecordTwo dto = (RecordTwo) obj;
    ValueWriter valueWriter = (ValueWriter) writer;
    // encoding always fails with a NullPointerException
    throw null;
  }
}
