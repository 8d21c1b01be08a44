/*
 * Holds one font resource id as a compile-time int constant.
 */
package com.ralvolio.translator;

public final class R$font {
    public static final int ali = 2131230720;

    private R$font() {
    }
}
