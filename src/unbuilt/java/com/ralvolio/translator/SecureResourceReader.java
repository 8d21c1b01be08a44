/*
 * String lookup that reads values through an AgcPluginLoader's reader and keeps non-null results
 * in a ConcurrentHashMap.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class SecureResourceReader implements StringLookup  {

    public SecureResourceReader(Context context, String sharedPreferenceName) {
        encryptedStore = new AgcPluginLoader(context, sharedPreferenceName);
    }


    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    @Override
    public final String getString(String key, String defaultValue) {
        ConcurrentHashMap cache = this.cache;
        String cached = (String) cache.get(key);
        // A cache hit skips the reader. A null read returns defaultValue without caching, so that
        // key is read again next time. Two concurrent misses may both read, and the later put
        // wins.
        if (cached != null) {
            return cached;
        }
        String value = this.encryptedStore.reader.read(key);
        if (value == null) {
            return defaultValue;
        }
        cache.put(key, value);
        return value;
    }

    @Override
    public final String toString() {
        return "SecurityResourcesReader{mKey=, encrypt=true}";
    }

    public final AgcPluginLoader encryptedStore;
}
