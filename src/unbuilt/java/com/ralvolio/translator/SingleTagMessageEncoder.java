package com.ralvolio.translator;

import java.io.IOException;

/**
 * Singleton Encoder for SingleTagMessage whose static initializer builds a two-level ProtoFieldTag
 * structure.
 */
public final class SingleTagMessageEncoder implements Encoder {
    // Constants
    public static final SingleTagMessageEncoder INSTANCE = new SingleTagMessageEncoder();

    // Methods
    @Override
    public final void encode(Object message, Object serializer) throws IOException {
        SingleTagMessage singleTagMessage = (SingleTagMessage) message;
        ValueWriter writer = (ValueWriter) serializer;
        throw null;
    }

    // Static block
    static {
        // The inner map pairs ProtoFieldTag with IntHolder(1), and createIntHolder wraps it with
        // 2.
        StateInterpolator.unmodifiableCopy(ClassMapKt.createMap(ProtoFieldTag.class, 
            StringBuilderHelper.createIntHolder(ClassMapKt.createMap(ProtoFieldTag.class,
             new IntHolder(1)), 2)));
    }
}
