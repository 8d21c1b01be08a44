/*
 * One static, untyped HashMap shared by all code in the process.
 */
package com.ralvolio.translator;

import java.util.HashMap;

public final class SharedCache {
    public static final HashMap cache = new HashMap<>();
}
