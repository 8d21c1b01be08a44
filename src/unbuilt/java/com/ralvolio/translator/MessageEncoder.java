/*
 * Encodes messages through one shared instance. Its static block builds a descriptor in which a
 * FieldTag property carrying FieldTagImpl(1) is wrapped by tag 2 and then by tag 3.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class MessageEncoder implements Encoder {

    public static final MessageEncoder INSTANCE = new MessageEncoder();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        Class<FieldTag> nestedTagType = FieldTag.class;
        DescriptorFactory.build(PropertyBuilder.withProperty(FieldTag.class,
                FieldTags.withTag(PropertyBuilder.withProperty(nestedTagType,
                        FieldTags.withTag(PropertyBuilder.withProperty(tagType, new FieldTagImpl(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts throw ClassCastException unless value is an EncodableMessage and context is a
        // ValueWriter; after them, throw null raises NullPointerException, so encode never returns
        // normally.
        EncodableMessage message = (EncodableMessage) value;
        ValueWriter writer = (ValueWriter) context;
        throw null;
    }
}
