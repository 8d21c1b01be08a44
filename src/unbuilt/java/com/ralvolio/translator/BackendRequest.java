/*
 * Immutable value that pairs an iterable of transport events with an optional extras byte array;
 * equality, hashing and text form are all based on both. Equality accepts any ContentSource and
 * compares its elements and bytes, so a different ContentSource implementation with matching
 * contents counts as equal.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class BackendRequest extends ContentSource {
    public final Iterable<TransportEvent> events;
    @Nullable
    public final byte[] extras;

    public BackendRequest(Iterable<TransportEvent> events, @Nullable byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ContentSource)) {
            return false;
        } else {
            ContentSource other = (ContentSource) obj;
            if (this.events.equals(other.getElements())) {
                // Reads the field directly when the other object is a BackendRequest and otherwise
                // goes through getBytes; Arrays.equals treats two null arrays as equal.
                byte[] otherExtras = other instanceof BackendRequest ? ((BackendRequest) other).extras : other.getBytes();
                if (Arrays.equals(this.extras, otherExtras)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes using the constant 1000003; Arrays.hashCode(null) is 0, so a
        // request without extras hashes as (eventsHash ^ 1000003) * 1000003.
        return (this.events.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }

    @Override
    public final Iterable<TransportEvent> getElements() {
        return this.events;
    }

    @Nullable
    @Override
    public final byte[] getBytes() {
        return this.extras;
    }
}
