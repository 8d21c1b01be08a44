/*
 * Request builder type whose equality and hash defer to BaseOptions, with equals adding only a
 * type check.
 */
package com.ralvolio.translator;

public final class TypedRequestBuilder<TranscodeType> extends BaseOptions<TypedRequestBuilder<TranscodeType>, TranscodeType> {

    @Override
    public final boolean equals(Object o) {
        // Because the class is final, only another TypedRequestBuilder can compare equal, and then
        // only if the BaseOptions state matches.
        return (o instanceof TypedRequestBuilder<?>) && super.equals(o);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
