/*
 * Singleton Encoder whose static initializer passes one ProtoFieldTag descriptor to
 * FieldDescriptors.build once, when the class loads. encode takes a ProtoValue message followed by
 * an ObjectEncoderContext.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class ProtoEncoderC implements Encoder {
    public static final ProtoEncoderC instance = new ProtoEncoderC();

    static {
        // Field descriptor for tag 1.
        FieldDescriptors.build(PropertyMaps.of(ProtoField.class, new ProtoFieldTag(1)));
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        ProtoValue message = (ProtoValue)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        throw null;
    }
}
