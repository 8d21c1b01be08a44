/*
 * Single-method contract: implementers decide what dispose() does; it takes no arguments and
 * returns nothing.
 */
package com.ralvolio.translator;

public interface Disposable {
    void dispose();
}
