/*
 * Singleton Encoder whose static initializer chains ProtoFieldTag descriptors through
 * TagChains.next and passes the result to FieldDescriptors.build once, when the class loads.
 * encode takes an OffsetProtoTriple message followed by an ObjectEncoderContext.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class ProtoEncoderD implements Encoder {
    public static final ProtoEncoderD instance = new ProtoEncoderD();

    static {
        // Field descriptors for tags 3, 4 and 5.
        FieldDescriptors.build(PropertyMaps.of(ProtoField.class, TagChains.next(PropertyMaps.of(ProtoField.class, TagChains.next(PropertyMaps.of(ProtoField.class, new ProtoFieldTag(3)), 4)), 5)));
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        OffsetProtoTriple message = (OffsetProtoTriple)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        throw null;
    }
}
