/*
 * A subclass of ApiAvailabilityFlags that adds one constant equal to 0.
 */
package com.ralvolio.translator;

public final class ZeroValueHolder extends ApiAvailabilityFlags {
    public static final int DEFAULT_VALUE = 0;
}
