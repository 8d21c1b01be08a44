/*
 * Singleton Encoder whose static block runs once at class initialization, after INSTANCE is set,
 * since static initializers run in text order. It builds seven nested maps keyed by
 * Fg2Message.class and passes the outermost to unmodifiableCopy.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class FgCodecProvider2 implements Encoder {

    public static final FgCodecProvider2 INSTANCE = new FgCodecProvider2();

    static {
        // Read inside out: the innermost map holds ProtobufTag(1), and each enclosing level wraps
        // the previous map in createIntHolder with 2, 3, 4, 5, 6 and finally 7 at the outermost
        // level.
        StateInterpolator.unmodifiableCopy(
                ClassMapKt.createMap(
                        Fg2Message.class,
                        TransitionAdapter.createIntHolder(ClassMapKt.createMap(Fg2Message.class,
                                TransitionAdapter.createIntHolder(ClassMapKt.createMap(Fg2Message.class,
                                        TransitionAdapter.createIntHolder(ClassMapKt.createMap(Fg2Message.class,
                                                TransitionAdapter.createIntHolder(ClassMapKt.createMap(Fg2Message.class,
                                                        TransitionAdapter.createIntHolder(ClassMapKt.createMap(Fg2Message.class,
                                                                TransitionAdapter.createIntHolder(ClassMapKt.createMap(Fg2Message.class,
                                                                        new ProtobufTag(1)
                                                                ), 2)
                                                        ), 3)
                                                ), 4)
                                        ), 5)
                                ), 6)
                        ), 7)
                )
        );
    }

    @Override
    public final void encode(Object message, Object output) throws IOException {
        throw null;
    }
}
