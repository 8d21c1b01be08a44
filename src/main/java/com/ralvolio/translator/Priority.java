/*
 * Four levels; ordinal runs from 0 for IMMEDIATE to 3 for LOW.
 */
package com.ralvolio.translator;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
