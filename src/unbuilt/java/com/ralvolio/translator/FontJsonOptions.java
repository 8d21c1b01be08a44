/*
 * Shared option set that names the four JSON keys fFamily, fName, fStyle and ascent.
 */
package com.ralvolio.translator;

public final class FontJsonOptions {
    public static final JsonReaderOptions.Options OPTIONS = JsonReaderOptions.Options.of("fFamily", "fName", "fStyle", "ascent");
}
