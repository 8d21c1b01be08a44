/*
 * Declares an empty nested Callback interface inside an otherwise empty interface.
 */
package com.ralvolio.translator;

public interface CallbackHolder {
    public static interface Callback {
    }
}
