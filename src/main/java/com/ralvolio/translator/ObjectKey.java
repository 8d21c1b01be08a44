/*
 * Pairs a key object with a SubscriberMethod so the pair can be used as a hash key. The volatile
 * active flag starts true and plays no part in equality or hashing.
 */
package com.ralvolio.translator;

public final class ObjectKey {
    public final SubscriberMethod callback;
    public final Object key;
    public volatile boolean active;

    public ObjectKey(Object key, SubscriberMethod callback) {
        this.key = key;
        this.callback = callback;
        this.active = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        ObjectKey other = (ObjectKey) obj;
        // Keys must be the very same instance, while callbacks only need to be equal.
        if (this.key != other.key || !this.callback.equals(other.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() + this.callback.methodString.hashCode();
    }
}
