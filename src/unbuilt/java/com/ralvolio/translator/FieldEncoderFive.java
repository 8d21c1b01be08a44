/*
 * Singleton Encoder for RecordFive. Class loading runs FieldDescriptors.create once over a
 * FieldTag map that wraps value 1 in a property tagged 2.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class FieldEncoderFive implements Encoder {

  public static final FieldEncoderFive INSTANCE = new FieldEncoderFive();

  static {
    Class<FieldTag> firstTag = FieldTag.class;
    FieldDescriptors.create(PropertyMap.of(FieldTag.class,
        FieldProperty.withTag(PropertyMap.of(firstTag, new FieldTagValue(1)), 2)));
  }

  @Override
  public void encode(Object obj, Object writer) throws IOException {
    // Any object that is not a RecordFive throws ClassCastException here, before the writer is
    // cast.
    RecordFive dto = (RecordFive) obj;
    ValueWriter valueWriter = (ValueWriter) writer;
    // encoding always fails with a NullPointerException
    throw null;
  }
}
