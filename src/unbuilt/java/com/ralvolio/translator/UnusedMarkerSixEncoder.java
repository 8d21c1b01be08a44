/*
 * Encoder singleton for UnusedMarkerSix values, reached through INSTANCE. Its static block runs
 * once on class load and builds the deepest descriptor nesting of these encoders, six levels.
 * encode requires an UnusedMarkerSix model and a ValueWriter destination; any other type fails
 * with ClassCastException.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class UnusedMarkerSixEncoder implements Encoder {
    public static final UnusedMarkerSixEncoder INSTANCE = new UnusedMarkerSixEncoder();

    static {
        // The innermost map holds ProtobufTag(1), and each outer level wraps the level inside it
        // in an int holder numbered 2, then 3, up to 6.
        DescriptorUtils.unmodifiableCopy(DescriptorMaps.createMap(ProtobufAnnotation.class, TransitionAdapter.createIntHolder(
                DescriptorMaps.createMap(ProtobufAnnotation.class, TransitionAdapter.createIntHolder(
                        DescriptorMaps.createMap(ProtobufAnnotation.class, TransitionAdapter.createIntHolder(
                                DescriptorMaps.createMap(ProtobufAnnotation.class, TransitionAdapter.createIntHolder(
                                    DescriptorMaps.createMap(ProtobufAnnotation.class, TransitionAdapter.createIntHolder(
                                        DescriptorMaps.createMap(ProtobufAnnotation.class, new ProtobufTag(1))
                                        , 2)), 3)), 4)), 5)), 6))
        );
    }

    @Override
    public final void encode(Object model, Object destination) throws IOException {
        UnusedMarkerSix marker = (UnusedMarkerSix) model;
        ValueWriter holder = (ValueWriter) destination;
        throw null;
    }

}
