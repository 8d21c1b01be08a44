/*
 * Static StringBuilder helpers: they append an int, or a fragment's text between two strings,
 * return an unfinished builder of three strings, or make a read-only snapshot of a HashMap.
 */
package com.ralvolio.translator;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 字符串拼接工具类。
 *
 */
public final class StringConcat {
    public static String concatWithInt(String str, int value) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String surplus) {
        // A null fragment is appended as the text "null"; a null prefix throws.
        return new StringBuilder(prefix).append(fragment).append(surplus).toString();
    }

    public static StringBuilder builderOf(String one, String two, String another) {
        return new StringBuilder(one).append(two).append(another);
    }

    public static <K, V> Map<K, V> unmodifiableCopy(HashMap<K, V> value) {
        // Copying first means later changes to the source map do not show through; a null map
        // throws.
        return Collections.unmodifiableMap(new HashMap<>(value));
    }
}
