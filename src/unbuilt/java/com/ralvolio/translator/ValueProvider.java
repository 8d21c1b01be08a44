/*
 * Value source that ignores the context passed to resolve and always returns the value set at
 * construction.
 */
package com.ralvolio.translator;

public final class ValueProvider implements ValueSource2 {
    public final Object value;

    public ValueProvider (Object value){
        this.value = value;
    }

    @Override
    public final Object resolve(ValueContext context){
        return this.value;
    }
}
