/*
 * A shared encoder that casts the value to String and the writer to ValueWriter, then writes the
 * text; values of any other type fail with ClassCastException.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class StringWriterAdapter implements Encoder {

    public static final StringWriterAdapter INSTANCE = new StringWriterAdapter();

    @Override
    public void encode(Object value, Object writer) throws IOException {
        String text = (String) value;
        ValueWriter valueWriter = (ValueWriter) writer;
        Encodings.Marker marker = Encodings.DEFAULT;
        valueWriter.write(text);
    }
}
