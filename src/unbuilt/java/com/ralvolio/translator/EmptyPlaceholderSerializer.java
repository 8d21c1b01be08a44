/*
 * Encoder singleton whose encode casts its arguments to EmptyPlaceholder2 and ValueWriter, so
 * other types fail with ClassCastException. The static block nests four ProtobufField maps, the
 * innermost holding ProtobufTag(1), wrapped by createIntHolder with 2, then 3, then 4, and passes
 * the result to unmodifiableCopy.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class EmptyPlaceholderSerializer implements Encoder {
    public static final EmptyPlaceholderSerializer INSTANCE = new EmptyPlaceholderSerializer();

    static {
        StateInterpolator.unmodifiableCopy(ClassMapKt.createMap(ProtobufField.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(ProtobufField.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(ProtobufField.class, TransitionAdapter.createIntHolder(ClassMapKt.createMap(ProtobufField.class, new ProtobufTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EmptyPlaceholder2 emptyPlaceholder2 = (EmptyPlaceholder2) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
