/*
 * Read-only Map base in which every lookup goes through the abstract get and every mutator throws
 * UnsupportedOperationException. The key set, values and entry set are built on first use and
 * cached in transient fields. To build them it casts this to ArrayImmutableMap and wraps its
 * table, so those views need the instance to be an ArrayImmutableMap. equals compares entry sets,
 * and hashCode sums entry hashes over the same cached entry set.
 */
package com.ralvolio.translator;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

// 基类
public abstract class ImmutableMapBase implements Map, Serializable {

    @Override
    public abstract @CheckForNull Object get(@CheckForNull Object key);

    @Override
    public final @CheckForNull Object getOrDefault(@CheckForNull Object key, @CheckForNull Object defaultValue) {
        // A null from get counts as missing, so the default is returned then, consistent with
        // containsKey.
        Object result = get(key);
        if (result != null) {
            return result;
        } else {
            return defaultValue;
        }
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    // 判断是否包含key值
    @Override
    public final boolean containsKey(@CheckForNull Object key) {
        // Presence means only that get returns non-null for the key.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(@CheckForNull Object value) {
        ReadOnlyList valuesCache = this.valuesCache;
        if (valuesCache == null) {
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            // The values view wraps the same table as the keys view; keySet passes 0 where this
            // passes 1.
            KeyOrValueList list = new KeyOrValueList(map.table, 1, 1);
            valuesCache = this.valuesCache = list;
        }

        return valuesCache.contains(value);
    }

    // 返回键值对集合
    @Override
    public final Set entrySet() {
        MapEntrySet entrySet = this.entrySetCache;
        if (entrySet == null) {
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            // Built once and shared with hashCode, which fills the same cache.
            entrySet = new MapEntrySet(map, map.table, 1);
            this.entrySetCache = entrySet;
        }

        return entrySet;
    }

    @Override
    public final boolean equals(@CheckForNull Object object) {
        boolean result = true;
        if (this != object) {
            if (object instanceof Map) {
                Map map = (Map) object;
                // Delegating to entry-set equality makes any Map with the same mappings equal,
                // whatever its class.
                result = this.entrySet().equals(map.entrySet());
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        MapEntrySet entrySet = this.entrySetCache;
        if (entrySet == null) {
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            entrySet = new MapEntrySet(map, map.table, 1);
            this.entrySetCache = entrySet;
        }

        int hash = 0;

        int entryHash;
        // Sums entry hashes with int wraparound, so order does not matter; entries hashing to 3
        // and 5 give 8.
        for (Iterator iterator = entrySet.iterator(); ((ListIteratorImpl) iterator).hasNext(); hash += entryHash) {
            Object entry = ((ListIteratorImpl) iterator).next();
            if (entry != null) {
                entryHash = entry.hashCode();
            } else {
                entryHash = 0;
            }
        }

        return hash;
    }

    @Override
    public final boolean isEmpty() {
        // Returns false without checking, so an instance is taken to hold at least one entry.
        return false;
    }

    // 返回所有键的集合
    @Override
    public final Set keySet() {
        MapKeySet set = this.keySetCache;
        if (keySetCache == null) {
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            KeyOrValueList keys = new KeyOrValueList(map.table, 0, 1);
            set = new MapKeySet(map, keys);
            this.keySetCache = set;
        }
        return set;
    }

    // 不支持添加键值对
    @Override
    @Deprecated
    @CheckForNull
    public final Object put(Object object, Object object2) {
        throw new UnsupportedOperationException();
    }

    // 不支持批量添加键值对
    @Override
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @CheckForNull
    public final Object remove(@CheckForNull Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        long num = 1;
        // Initial capacity is 1 * 2 * 4 = 8 characters, capped at 2^30 so the int cast cannot
        // overflow.
        num = num * 2L * 4L;
        num = Math.min(num, 1073741824L);
        StringBuilder builder = new StringBuilder((int) num);
        builder.append('{');
        Iterator iterator = this.entrySet().iterator();
        boolean flag = true;
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            // The flag is true only before the first entry, so ", " goes between entries, giving
            // {a=1, b=2}.
            if (!flag) {
                builder.append(", ");
            }
            flag = false;
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
        }
        builder.append('}');
        return builder.toString();
    }

    // 返回所有值的集合
    @Override
    public final Collection values() {
        KeyOrValueList valuesCache = this.valuesCache;
        if (valuesCache == null) {
            ArrayImmutableMap map = (ArrayImmutableMap) this;
            KeyOrValueList list = new KeyOrValueList(map.table, 1, 1);
            // The assignment fills the cache and returns the new view in one step.
            return this.valuesCache = list;
        }
        return valuesCache;
    }

    /**
     * Transient, so the caches are not serialized and are rebuilt on first use after
     * deserialization.
     */
    @CheckForNull
    public transient MapEntrySet entrySetCache;
    @CheckForNull
    public transient MapKeySet keySetCache;
    @CheckForNull
    public transient KeyOrValueList valuesCache;
}
