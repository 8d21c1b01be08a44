/*
 * Singleton Encoder for RecordThree. Class loading runs FieldDescriptors.create once over a
 * FieldTag map nested four levels deep.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class FieldEncoderThree implements Encoder {

  public static final FieldEncoderThree INSTANCE = new FieldEncoderThree();

  static {
    Class<FieldTag> firstTag = FieldTag.class;
    Class<FieldTag> secondTag = FieldTag.class;
    Class<FieldTag> thirdTag = FieldTag.class;
    // Built from the inside out: value 1 is wrapped in a property tagged 2, then 3, then 4, with
    // each level keyed by FieldTag.
    FieldDescriptors.create(PropertyMap.of(FieldTag.class,
        FieldProperty.withTag(PropertyMap.of(thirdTag,
            FieldProperty.withTag(PropertyMap.of(secondTag,
                FieldProperty.withTag(PropertyMap.of(firstTag, new FieldTagValue(1)), 2)), 3)), 4)));
  }

  @Override
  public void encode(Object obj, Object writer) throws IOException {
    // Any object that is not a RecordThree throws ClassCastException here, before the writer is
    // cast.
    RecordThree dto = (RecordThree) obj;
    ValueWriter valueWriter = (ValueWriter) writer;
    // encoding always fails with a NullPointerException
    throw null;
  }
}
