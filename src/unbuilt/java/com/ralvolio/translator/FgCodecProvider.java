/*
 * Singleton Encoder whose static block builds a three-level map keyed by Fg2Message.class and
 * passes it to unmodifiableCopy.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class FgCodecProvider implements Encoder {

    public static final FgCodecProvider INSTANCE = new FgCodecProvider();

    static {
        // Runs once at class initialization, after INSTANCE is assigned. Read inside out:
        // ProtobufTag(1) is innermost, wrapped by int holders 2 and then 3.
        StateInterpolator.unmodifiableCopy(
                ClassMapKt.createMap(Fg2Message.class,
                        TransitionAdapter.createIntHolder(ClassMapKt.createMap(Fg2Message.class,
                                TransitionAdapter.createIntHolder(ClassMapKt.createMap(Fg2Message.class,
                                        new ProtobufTag(1)
                                ), 2)
                        ), 3)
                )
        );
    }

    @Override
    public final void encode(Object message, Object output) throws IOException {
        throw null;
    }
}
