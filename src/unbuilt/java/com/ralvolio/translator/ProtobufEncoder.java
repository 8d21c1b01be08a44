/*
 * Holds one shared Encoder instance. The static initializer builds a nested map structure keyed by
 * FieldTag, starting with ProtobufTag(1) and wrapping it with int holders 2, 3 and 4 in turn.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class ProtobufEncoder implements Encoder {
    public static final ProtobufEncoder instance = new ProtobufEncoder();

    static {
        Class<FieldTag> tagClass = FieldTag.class;
        StateInterpolator.unmodifiableCopy(ClassMapKt.createMap(tagClass, TransitionAdapter.createIntHolder(ClassMapKt.createMap(tagClass, TransitionAdapter.createIntHolder(ClassMapKt.createMap(tagClass, TransitionAdapter.createIntHolder(ClassMapKt.createMap(tagClass, new ProtobufTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object object, Object writer) throws IOException {
        KeyStub keyStub = (KeyStub) object;
        ValueWriter valueWriter = (ValueWriter) writer;
        throw null;
    }
}
