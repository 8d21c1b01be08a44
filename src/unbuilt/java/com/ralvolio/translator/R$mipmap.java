/*
 * Holds the ic_launcher mipmap resource id as a compile-time int constant.
 */
package com.ralvolio.translator;

public final class R$mipmap {
    public static final int ic_launcher = 2131558400;

    private R$mipmap() {
    }
}
