// Stand-in for com.jy.nethelper.utils.SecretUtils (the maker's network helper, whose secret normally comes from a
// native library). Here the request-signing secret comes from the setting translator.secret: the system property
// of that name, else the environment variable TRANSLATOR_SECRET, else "".
package com.jy.nethelper.utils;

public final class SecretUtils {
    private SecretUtils() {
    }

    public static String getSecret() {
        String secret = System.getProperty("translator.secret");
        if (secret == null) {
            secret = System.getenv("TRANSLATOR_SECRET");
        }
        return secret == null ? "" : secret;
    }
}
