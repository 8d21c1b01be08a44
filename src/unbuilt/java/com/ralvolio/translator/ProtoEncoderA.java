/*
 * Singleton Encoder whose static initializer chains ProtoFieldTag descriptors through
 * TagChains.next and passes the result to FieldDescriptors.build once, when the class loads.
 * encode takes a ProtoTriple message followed by an ObjectEncoderContext.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class ProtoEncoderA implements Encoder {
    public static final ProtoEncoderA instance = new ProtoEncoderA();

    static {
        // Field descriptors for tags 1, 2 and 3.
        FieldDescriptors.build(PropertyMaps.of(ProtoField.class, TagChains.next(PropertyMaps.of(ProtoField.class, TagChains.next(PropertyMaps.of(ProtoField.class, new ProtoFieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        ProtoTriple message = (ProtoTriple)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        throw null;
    }
}
