/*
 * Holds a class-to-tag map built through Builder. The constructor copies the builder's map and
 * wraps it as unmodifiable, so later builder changes do not reach the built instance.
 */
package com.ralvolio.translator;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestTags {
    public final Map<Class<?>, Object> tags;

    public RequestTags(Builder builder) {
        this.tags = Collections.unmodifiableMap(new HashMap(builder.tags));
    }

    public static final class Builder {
        public final HashMap tags = new HashMap<>();
    }
}
