/*
 * Appends a boolean's text and a suffix char, then returns the builder's whole contents; for
 * example, an empty builder with true and ',' gives "true,".
 */
package com.ralvolio.translator;

public final class StringBuilderUtil {

    public static String appendAndGet(StringBuilder sb, boolean enabled, char suffix) {
        sb.append(enabled);
        sb.append(suffix);
        return sb.toString();
    }
}
