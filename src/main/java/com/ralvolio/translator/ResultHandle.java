/*
 * Three alternatives a caller can pick: SOURCE, TRANSFORMED or NONE.
 */
package com.ralvolio.translator;

public enum ResultHandle {
    SOURCE,
    TRANSFORMED,
    NONE
}
