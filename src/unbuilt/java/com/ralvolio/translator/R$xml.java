/*
 * Holds two XML resource id constants, listed alphabetically with ascending values.
 */
package com.ralvolio.translator;

public final class R$xml {
    public static final int accessibility_config = 2132017152;
    public static final int network_security_config = 2132017153;

    private R$xml() {
    }
}
