/*
 * Unchecked subtype of NoSuchElementException, so code that catches that type also catches this
 * closed-channel signal.
 */
package com.ralvolio.translator;

import java.util.NoSuchElementException;

public final class ChannelClosedException extends NoSuchElementException {
    public ChannelClosedException() {
        super("Channel was closed");
    }
}
