/*
 * Singleton Encoder for RecordOne. Class loading runs FieldDescriptors.create once over a FieldTag
 * map that wraps value 1 in a property tagged 2.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class FieldEncoderOne implements Encoder {

  public static final FieldEncoderOne INSTANCE = new FieldEncoderOne();

  static {
    Class<FieldTag> firstTag = FieldTag.class;
    FieldDescriptors.create(PropertyMap.of(FieldTag.class,
        FieldProperty.withTag(PropertyMap.of(firstTag, new FieldTagValue(1)), 2)));
  }

  @Override
  public void encode(Object obj, Object writer) throws IOException {
    // Any object that is not a RecordOne throws ClassCastException here, before the writer is
    // cast.
    RecordOne dto = (RecordOne) obj;
    ValueWriter valueWriter = (ValueWriter) writer;
    // encoding always fails with a NullPointerException
    throw null;
  }
}
