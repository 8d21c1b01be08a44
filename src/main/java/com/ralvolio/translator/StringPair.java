/*
 * Holds two strings from a three-argument constructor: first keeps the namespace argument, second
 * the value argument.
 */
package com.ralvolio.translator;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String namespace, String name, String value) {
        this.first = namespace;
        this.second = value;
    }
}
