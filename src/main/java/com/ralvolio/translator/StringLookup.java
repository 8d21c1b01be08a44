/*
 * Contract for fetching a string by key, given a fallback value.
 */
package com.ralvolio.translator;

public interface StringLookup {
    String getString(String key, String defaultValue);
}
