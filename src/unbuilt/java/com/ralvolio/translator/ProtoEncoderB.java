/*
 * Singleton Encoder whose static initializer chains ProtoFieldTag descriptors and passes them to
 * FieldDescriptors.build once, when the class loads. encode takes a ProtoPair message followed by
 * an ObjectEncoderContext.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class ProtoEncoderB implements Encoder {
    public static final ProtoEncoderB instance = new ProtoEncoderB();

    static {
        // Field descriptors for tags 1 and 2.
        FieldDescriptors.build(PropertyMaps.of(ProtoField.class, TagChains.next(PropertyMaps.of(ProtoField.class, new ProtoFieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        ProtoPair message = (ProtoPair)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        throw null;
    }
}
