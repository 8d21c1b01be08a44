/*
 * Singleton runtime instance of the member-less MarkerAnnotation, implementing the Annotation
 * contract by hand.
 */
package com.ralvolio.translator;

import java.lang.annotation.Annotation;

/**
 * Instance of the {@link MarkerAnnotation} annotation.
 */
public final class EmptyAnnotation implements MarkerAnnotation {
    public static final EmptyAnnotation INSTANCE = new EmptyAnnotation();

    @Override
    public final Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any MarkerAnnotation counts as equal, since an annotation without members has nothing to
        // compare but its type.
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public final int hashCode() {
        // A constant zero fits equals: the annotation hash sums its members' hashes, and there are
        // none.
        return 0;
    }

    @Override
    public final String toString() {
        return "@" + MarkerAnnotation.class.getName() + "()";
    }
}
