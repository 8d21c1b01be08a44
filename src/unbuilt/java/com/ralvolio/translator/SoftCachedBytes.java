/*
 * Computes a byte array lazily and caches it through a weak reference, computing it again once the
 * collector clears it. The shared EMPTY_REF starts every instance empty, so the first getBytes
 * computes. Lookup and refill run under the object's lock.
 */
package com.ralvolio.translator;

import java.lang.ref.WeakReference;

/** 通过 WeakReference 缓存 byte[]，只在引用被清除时重新计算 */
public abstract class SoftCachedBytes extends ByteHolder {
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);

    public WeakReference<byte[]> cache = EMPTY_REF;

    public SoftCachedBytes(byte[] bArr) {
        super(bArr);
    }

    @Override
    public final byte[] getBytes() {
        synchronized (this) {
            byte[] bArr = cache.get();
            if (bArr == null) {
                bArr = computeBytes();
                cache = new WeakReference<>(bArr);
            }
            return bArr;
        }
    }

    public abstract byte[] computeBytes();
}
