/*
 * Pairs a class with its converter; both fields stay mutable after construction.
 */
package com.ralvolio.translator;

public final class TypeBinding {
    public Class<?> type;
    public TypeConverter converter;

    public TypeBinding(Class cls, SizeDelegate jsonStringCodec) {
        this.type = cls;
        this.converter = jsonStringCodec;
    }
}
