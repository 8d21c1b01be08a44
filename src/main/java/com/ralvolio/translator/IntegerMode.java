/*
 * Three-valued enum with the constants DEFAULT, SIGNED and FIXED.
 */
package com.ralvolio.translator;

public enum IntegerMode {
    DEFAULT,
    SIGNED,
    FIXED;

    private IntegerMode() {
    }
}
