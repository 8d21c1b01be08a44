/*
 * Holds one process-wide concurrent map that every caller shares through a static field.
 */
package com.ralvolio.translator;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
