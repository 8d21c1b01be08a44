package com.ralvolio.translator;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 流式数据缓存
 *
 */
public final class ByteStreamBuffer extends RemoteInputStream.Stub
{

    /**
     * buffers holds written chunks in order, and currentIndex and currentOffset mark the read
     * position within them.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public LinkedList<ByteArray> buffers = new LinkedList<>();
    public int currentIndex;
    public int currentOffset;
    public int writtenBytes;
    /**
     * 10000 ms is 10 s. A read waiting longer than that for a writer closes the stream and throws.
     */
    public int timeoutMillis = 10000;

    /**
     * A sentinel that replaces recycled chunks. It is compared by identity and never recycled, and
     * a slot holding it ends the current read.
     */
    public static final ByteArray emptyArray = ByteArray.create(0);

    // Simple locks, preventing data race in the read and write process
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition dataAvailable = lock.newCondition();

    public final void close() throws RemoteException
    {
        // compareAndSet makes close run only once. Afterwards buffers is null, so callers must
        // check closed first.
        if (closed.compareAndSet(false, true))
        {
            lock.lock();
            try
            {
                for (ByteArray array : buffers)
                {
                    if (array != emptyArray)
                    {
                        array.recycle();
                    }
                }
                buffers.clear();
                buffers = null;
                currentIndex = -1;
                currentOffset = -1;
                writtenBytes = 0;
            }
            finally
            {
                lock.unlock();
            }
        }
    }

    /**
     * Copies until len bytes are filled, a sentinel slot is reached, or the wait fails. Returns
     * the number of bytes copied, or -1 when none were copied.
     */
    public final int read(byte[] bytes, int off, int len) throws RemoteException
    {
        if (closed.get())
        {
            throw new RuntimeException("Stream is closed");
        }

        if (bytes == null)
        {
            throw new NullPointerException();
        }
        if ((off < 0) || (len < 0) || (len + off > bytes.length))
        {
            throw new ArrayIndexOutOfBoundsException();
        }

        lock.lock();
        int i = off;
        try
        {
            if (closed.get())
            {
                throw new RuntimeException("Stream is closed");
            }
            while (i < off + len)
            {
                // The reader waits until the writer has appended a chunk, so buffers.get below
                // then finds one.
                while (currentIndex == buffers.size())
                {
                    // The read thread has reached the end of the buffer.
                    // Waiting for the write thread to wake up
                    if (!dataAvailable.await(timeoutMillis, TimeUnit.MILLISECONDS))
                    {
                        // if not awake for timeoutMillis milliseconds , then releases resources and throws an exception.
                        close();
                        throw new RuntimeException("await timeout.");
                    }
                }

                ByteArray array = buffers.get(currentIndex);
                if (array == emptyArray)
                {
                    // An already consumed buffer ends the read
                    break;
                }

                int maxLen = array.getDataLength() - currentOffset; // maximum length of available data in the current buffer
                // With 100 bytes left in a chunk and 250 still requested, 100 are copied, the
                // chunk is recycled and reading moves to the next chunk.
                if (maxLen < (off + len - i))
                {
                    // the actual request length is greater than the available length in the current buffer
                    System.arraycopy(array.getBuffer(), currentOffset, bytes, i, maxLen);
                    i += maxLen;
                    // recycles the current buffer
                    recycleCurrentBuffer();
                    // Go to the next buffer section
                    currentIndex++;
                    currentOffset = 0;
                }
                else
                {
                    // The rest of the request fits in this chunk, so the offset advances and the
                    // chunk is kept.
                    int requestLen = off + len - i;
                    System.arraycopy(array.getBuffer(), currentOffset, bytes, i, requestLen);
                    currentOffset += requestLen;
                    i += requestLen;
                }

            }
        }
        catch (InterruptedException e)
        {
            // An interrupt closes the stream, so later writes are dropped.
            close();
            throw new RuntimeException("await interrupt");
        }
        finally
        {
            lock.unlock();
        }
        int r = i - off;
        // A len of 0 also returns -1, the same as when no data is available.
        return r <= 0 ? -1 : r;
    }


    /**
     * This is called from read with the lock already held, which ReentrantLock allows. The slot
     * stays in the list, so later indices do not shift.
     */
    public final void recycleCurrentBuffer()
    {
        lock.lock();
        try
        {
            ByteArray removedBuffer = buffers.set(currentIndex, emptyArray);
            removedBuffer.recycle();
        }
        finally
        {
            lock.unlock();
        }
    }


    /**
     * Chunks written after close are dropped without being recycled. Each write wakes at most one
     * waiting reader.
     */
    public final void write(ByteArray byteArray)
    {
        if (closed.get())
        {
            return;
        }
        lock.lock();
        try
        {
            if (closed.get())
            {
                return;
            }
            buffers.add(byteArray);
            dataAvailable.signal();
        }
        finally
        {
            lock.unlock();
        }
    }
}
