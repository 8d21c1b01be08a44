/*
 * Defines a string-keyed store of Entry records, each holding a byte payload, an etag, two long
 * timing values and response headers that start as an empty map.
 */
package com.ralvolio.translator;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface Cache {
    void clear();

    void remove(String key);

    void put(String key, Entry entry);

    Entry get(String key);

    public static final class Entry implements Serializable {
        public byte[] data;
        public String etag;
        public long ttl;
        public long expiration;
        public Map<String, List<String>> responseHeaders = Collections.EMPTY_MAP;
    }

}
