package com.ralvolio.translator;

/**
 * A state that is not complete yet: whether it is active, and the channel that waits on it.
 */
public interface ChannelProvider {
    boolean isActive();

    ClientChannel getState();
}
