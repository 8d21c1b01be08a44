/*
 * Creates two shared JsonReaderOptions.Options once at class load, one from a single name and one
 * from four names.
 */
package com.ralvolio.translator;

public final class RequestOptionsConstants {
    public static final JsonReaderOptions.Options defaultOptions = JsonReaderOptions.Options.of("");
    public static final JsonReaderOptions.Options fallbackOptions = JsonReaderOptions.Options.of("", "", "", "");
}
