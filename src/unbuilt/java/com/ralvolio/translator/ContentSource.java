/*
 * Abstract source that supplies optional raw bytes and an iterable of transport events.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public abstract class ContentSource {

    @Nullable
    public abstract byte[] getBytes();

    public abstract Iterable<TransportEvent> getElements();
}
