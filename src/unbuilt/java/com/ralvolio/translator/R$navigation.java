/*
 * Holds one navigation resource id constant in a non-instantiable final class.
 */
package com.ralvolio.translator;

public final class R$navigation {
    public static final int nav_code_verify = 2131623936;

    private R$navigation() {
    }
}
