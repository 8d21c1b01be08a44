package com.ralvolio.translator;

import java.io.IOException;

/**
 * Singleton Encoder for MarkerTypeC messages. Its static initializer builds a nested ProtoFieldTag
 * structure and passes it to StateInterpolator.unmodifiableCopy.
 */
public final class MarkerTypeCEncoder implements Encoder {
    // Constants
    public static final MarkerTypeCEncoder INSTANCE = new MarkerTypeCEncoder();

    // Methods
    @Override
    public final void encode(Object message, Object serializer) throws IOException {
        // Both casts throw ClassCastException when the message or the serializer has another type.
        MarkerTypeC messageMarker = (MarkerTypeC) message;
        ValueWriter writer = (ValueWriter) serializer;
        throw null;
    }

    // Static block
    static {
        Class<ProtoFieldTag> messageType = ProtoFieldTag.class;
        // Built inside out: the innermost createMap pairs ProtoFieldTag with IntHolder(1). Each
        // createIntHolder call wraps the map beneath it with the next number, from 2 up to 7 at
        // the outermost level.
        StateInterpolator.unmodifiableCopy(ClassMapKt.createMap(messageType,
            StringBuilderHelper.createIntHolder(ClassMapKt.createMap(ProtoFieldTag.class,
                StringBuilderHelper.createIntHolder(ClassMapKt.createMap(ProtoFieldTag.class,
                    StringBuilderHelper.createIntHolder(ClassMapKt.createMap(ProtoFieldTag.class,
                        StringBuilderHelper.createIntHolder(ClassMapKt.createMap(ProtoFieldTag.class,
                            StringBuilderHelper.createIntHolder(ClassMapKt.createMap(ProtoFieldTag.class,
                                StringBuilderHelper.createIntHolder(ClassMapKt.createMap(ProtoFieldTag.class,
                                 new IntHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
