/*
 * Stores and fetches files in an LRU disk cache addressed by hashed keys. The cache opens lazily
 * on first use, under this object's monitor. put makes writers of the same key wait for each other
 * through reference-counted per-key locks and skips keys that are already present. It lets the
 * request's encoder write into the editor's file, committing only when encoding succeeds and
 * aborting otherwise. get returns the first file of a hit, or null on a miss or an I/O error.
 */
package com.ralvolio.translator;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/** A wrapper class around the {@link LruFileCache}. */
public final class FileDiskCache implements DiskCache
{

    public final KeyHasher keyGenerator;
    public final File directory;
    public final long maxSize;
    public LruFileCache diskLruCache;
    public final KeyLocks locks = new KeyLocks();


    @Deprecated
    public FileDiskCache(File directory, long maxSize)
    {
        this.directory = directory;
        this.maxSize = maxSize;
        this.keyGenerator = new KeyHasher();
    }

    @Override
    public final void put(DigestWriter key, CacheWriteRequest writeRequest)
    {
        // put and get derive the same safe key, so get finds a file that put wrote for the same
        // key.
        String safeKey = keyGenerator.getSafeKey(key);
        // Acquire the per-key lock, creating it on first use.
        KeyLocks.LockEntry lockEntry;
        // The locks map is guarded by its own monitor. holders counts the threads that took this
        // entry, and each of them calls locks.release in the outer finally.
        synchronized (locks)
        {
            lockEntry = (KeyLocks.LockEntry) locks.entries.get(safeKey);
            if (lockEntry == null)
            {
                lockEntry = locks.pool.obtain();
                locks.entries.put(safeKey, lockEntry);
            }
            lockEntry.holders++;
        }
        // The per-key lock is taken outside the map's monitor, so writers of other keys are not
        // blocked while this one encodes.
        lockEntry.lock.lock();
        try
        {
            if (Log.isLoggable("DiskLruCacheWrapper", 2))
            {
                Objects.toString(key);
            }
            try
            {
                LruFileCache diskCache = getDiskCache();
                LruFileCache.Snapshot current = diskCache.get(safeKey);
                // An existing entry is kept, and the new data is dropped.
                if (current != null)
                {
                    return;
                }
                LruFileCache.Editor editor = diskCache.edit(safeKey);
                if (editor == null)
                {
                    throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
                }
                try
                {
                    File file = editor.getFile();
                    if (writeRequest.encoder.encode(writeRequest.data, file, writeRequest.writeOptions))
                    {
                        LruFileCache.completeEdit(diskCache, editor, true);
                        editor.committed = true;
                    }
                }
                finally
                {
                    // If encode returns false, or if encode or completeEdit throws, committed
                    // stays false and the edit is aborted. Failures to abort are ignored.
                    if (!editor.committed)
                    {
                        try
                        {
                            editor.abort();
                        }
                        catch (IOException e)
                        {
                        }
                    }
                }
            }
            catch (IOException e)
            {
                // An I/O failure while opening or writing the cache ends the put without throwing.
                Log.isLoggable("DiskLruCacheWrapper", 5);
            }
        }
        finally
        {
            locks.release(safeKey);
        }
    }

    @Override
    public final File get(DigestWriter key)
    {
        String safeKey = keyGenerator.getSafeKey(key);
        if (Log.isLoggable("DiskLruCacheWrapper", 2))
        {
            Objects.toString(key);
        }
        File result = null;
        try
        {
            LruFileCache diskCache = getDiskCache();
            LruFileCache.Snapshot value = diskCache.get(safeKey);
            if (value != null)
            {
                // Only the first file of the snapshot is returned.
                result = value.files[0];
            }
        }
        catch (IOException e)
        {
            Log.isLoggable("DiskLruCacheWrapper", 5);
        }
        return result;
    }

    public final synchronized LruFileCache getDiskCache() throws IOException
    {
        // Synchronized so that concurrent first calls open the cache once. A failed open leaves
        // the field null, so the next call tries again.
        if (diskLruCache == null)
        {
            diskLruCache = LruFileCache.open(directory, maxSize);
        }
        return diskLruCache;
    }
}
