/*
 * Singleton Encoder whose static block passes a map built from Fg2Message.class and ProtobufTag(1)
 * to unmodifiableCopy at class initialization.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class FgCodecProvider4 implements Encoder {
    public static final FgCodecProvider4 INSTANCE = new FgCodecProvider4();

    static {
        StateInterpolator.unmodifiableCopy(
                ClassMapKt.createMap(Fg2Message.class, new ProtobufTag(1)));
    }

    @Override
    public final void encode(Object message, Object output) throws IOException {
        throw null;
    }
}
