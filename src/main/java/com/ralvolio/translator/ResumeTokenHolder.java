/*
 * Creates one shared ChannelSymbol named RESUME_TOKEN when the class loads.
 */
package com.ralvolio.translator;

import kotlin.jvm.JvmField;

public final class ResumeTokenHolder {
    @JvmField
    public static final ChannelSymbol resumeToken;

    static {
        resumeToken = new ChannelSymbol("RESUME_TOKEN");
    }
}
