/*
 * Keeps a process-wide list of cache and target pairs guarded by a read-write lock. register adds
 * a pair under the write lock and then re-sorts the list by priority.
 */
package com.ralvolio.translator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ChannelRegistry {

    public static final ArrayList<RegistryEntry> entries = new ArrayList<>();
    public static final ReentrantReadWriteLock.ReadLock READ_LOCK;
    public static final ReentrantReadWriteLock.WriteLock WRITE_LOCK;

    static {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        READ_LOCK = lock.readLock();
        WRITE_LOCK = lock.writeLock();
    }

    public static void register(anet.channel.b.a cache, CacheTarget target) {
        try {
            WRITE_LOCK.lock();
            ArrayList<RegistryEntry> registry = entries;
            registry.add(new RegistryEntry(cache, target));
            // Each entry gets priority 1, and Collections.sort is stable, so sorting keeps entries
            // in registration order.
            Collections.sort(registry);
        } finally {
            WRITE_LOCK.unlock();
        }
    }

    public static final class RegistryEntry implements Comparable<Object> {
        public final Cache channel;
        public final CacheTarget target;
        public final int priority;

        public RegistryEntry(anet.channel.b.a channel, CacheTarget target) {
            this.channel = channel;
            this.target = target;
            this.priority = 1;
        }

        @Override
        public int compareTo(Object o) {
            RegistryEntry registry = (RegistryEntry) o;
            // The difference orders lower priorities first; two entries with equal priorities
            // compare as 0.
            return this.priority - registry.priority;
        }
    }

}
