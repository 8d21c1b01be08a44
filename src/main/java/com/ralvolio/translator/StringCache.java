/*
 * Holds one process-wide static HashMap from string keys to string values.
 */
package com.ralvolio.translator;

import java.util.HashMap;

public final class StringCache {
    public static final HashMap<String, String> cache = new HashMap<>();
}
