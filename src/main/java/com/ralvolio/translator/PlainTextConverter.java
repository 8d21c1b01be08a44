/*
 * Turns any value into a request body using String.valueOf, so a null value becomes the text
 * "null". The body is sent as UTF-8 plain text, and INSTANCE is one shared, stateless converter.
 */
package com.ralvolio.translator;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class PlainTextConverter<T> implements Converter<T, RequestBody> {
  public static final PlainTextConverter<Object> INSTANCE = new PlainTextConverter<>();

  public static final MediaType TEXT_PLAIN = MediaType.get("text/plain; charset=UTF-8");

  @Override public final RequestBody convert(T value) throws IOException {
    return RequestBody.create(TEXT_PLAIN, String.valueOf(value));
  }
}
