/*
 * Holds one active flag as a ChannelProvider: isActive reports it, getState returns null, and the
 * text form is built from "Empty{", then "Active" or "New" depending on the flag, then '}'.
 */
package com.ralvolio.translator;

public final class ActiveState2 implements ChannelProvider {
    public final boolean active;

    @Override
    public final String toString() {
        return StringBuilderUtils.appendWithChar(new StringBuilder("Empty{"), active ? "Active" : "New",
                '}');
    }

    public ActiveState2(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final ClientChannel getState() {
        return null;
    }
}
