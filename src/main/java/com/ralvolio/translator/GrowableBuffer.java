/*
 * Keeps a lazily allocated byte array that grows on demand and is read back in chunks.
 * ensureCapacity must run before bytes are written at count. drain copies from position toward
 * count and drops the array once it is fully read, so the next ensureCapacity allocates afresh.
 */
package com.ralvolio.translator;

public abstract class GrowableBuffer {
    public final int blockSize;
    public final int bufferSize;
    public byte[] buffer;
    public int position;
    public int mark;
    public int count;

    public int limit;
    public boolean closed;

    public GrowableBuffer(int size, int blockSize) {
        int bufferSize = 0;
        if (size > 0 && blockSize > 0) {
            // Rounds size down to a multiple of four; for example, 10 becomes 8. A non-positive
            // size or block size leaves it at zero.
            bufferSize = size / 4 * 4;
        }

        this.bufferSize = bufferSize;
        this.blockSize = blockSize;
    }

    public final void ensureCapacity(int capacity) {
        boolean needsInitialization;
        if (buffer == null) {
            needsInitialization = true;
        } else {
            byte[] content = buffer;
            needsInitialization = content.length < count + capacity;
        }

        if (!needsInitialization) return;
        if (buffer == null) {
            buffer = new byte[Math.max(8192, capacity)];
            position = 0;
            count = 0;
        } else {
            byte[] content = buffer;
            // Grows to the larger of double the length or the exact need. For example, length
            // 8192, count 8000 and capacity 500 give 16384.
            byte[] expandedBuffer = new byte[Math.max(content.length * 2, count + capacity)];
            System.arraycopy(content, 0, expandedBuffer, 0x00, content.length);
            buffer = expandedBuffer;
        }
    }

    public final void drain(byte[] chunk, int chunkSize) {
        if (buffer == null) return;

        int readSize = Math.min(count - position, chunkSize);
        System.arraycopy(buffer, position, chunk, 0, readSize);
        position += readSize;

        // Free buffer
        if (position >= count) {
            // Once every buffered byte is read the array is released. position and count are only
            // reset by the next ensureCapacity.
            buffer = null;
        }
    }
}
