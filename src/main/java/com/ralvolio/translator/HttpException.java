/*
 * Unchecked exception whose message is built from a Retrofit response's raw code and message, for
 * example "HTTP 404 Not Found". A null response fails with NullPointerException before the message
 * is built.
 */
package com.ralvolio.translator;

import java.util.Objects;

import okhttp3.Response;

public final class HttpException extends RuntimeException {

  public HttpException(retrofit2.Response<?> response) {
    super("HTTP " + responseOf(response).code() + " " + responseOf(response).message());
    responseOf(response).code();
    responseOf(response).message();
  }

  // Null-checks the response before the superclass constructor runs.
  private static Response responseOf(retrofit2.Response<?> response) {
    return Objects.requireNonNull(response, "response == null").raw();
  }
}
