/*
 * Digest key that combines an inner key with an int seed. It feeds the inner key into a message
 * digest, then the seed, and both values take part in equality and hashing.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntPrefixedKey implements DigestWriter {
    public final DigestWriter key;
    public final int seed;

    public IntPrefixedKey(int seed2, DigestWriter key2) {
        this.seed = seed2;
        this.key = key2;
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest digest) {
        this.key.updateDigest(digest);
        // ByteBuffer is big-endian by default, so seed 1 adds bytes 00 00 00 01 after the inner
        // key; swapping the two updates would change the digest.
        digest.update(ByteBuffer.allocate(4).putInt(this.seed).array());
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(this.seed, this.key);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPrefixedKey)) {
            return false;
        }
        IntPrefixedKey that = (IntPrefixedKey) o;
        // Equal only when seeds match and the inner keys are equal, which matches hashCode hashing
        // both.
        if (this.seed == that.seed && this.key.equals(that.key)) {
            return true;
        }
        return false;
    }
}
