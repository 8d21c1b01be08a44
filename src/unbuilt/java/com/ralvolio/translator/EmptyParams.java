/*
 * Holds one shared JsonReaderOptions.Options instance built from three empty strings.
 */
package com.ralvolio.translator;

public final class EmptyParams {
    public static final JsonReaderOptions.Options EMPTY_PARAMS = JsonReaderOptions.Options.of("", "", "");
}
