/*
 * Encoder singleton whose encode casts its arguments to EncodedMessage and ValueWriter, so other
 * types fail with ClassCastException. The static block nests three ProtobufField maps, the
 * innermost holding ProtobufTag(1), wrapped by createIntHolder with 2 and then 3, and passes the
 * result to unmodifiableCopy.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class EncodedMessageSerializer implements Encoder {
    public static final EncodedMessageSerializer INSTANCE = new EncodedMessageSerializer();

    static {
        StateInterpolator.unmodifiableCopy(ClassMapKt.createMap(ProtobufField.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(ProtobufField.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(ProtobufField.class, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedMessage encodedMessage = (EncodedMessage) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
