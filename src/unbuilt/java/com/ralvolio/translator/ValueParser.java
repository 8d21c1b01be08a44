/*
 * Contract for parsing a value of type V from a JSON reader, with a scale factor passed to the
 * parser.
 */
package com.ralvolio.translator;

import java.io.IOException;

public interface ValueParser<V> {
  V parse(JsonReaderOptions b, float scale) throws IOException;
}
