/*
 * Keeps one shared default options instance, created when the class is initialized.
 */
package com.ralvolio.translator;

public final class DefaultOptionsHolder {
    public static final JsonReaderOptions.Options defaultOptions = JsonReaderOptions.Options.of("", "", "", "", "");
}
