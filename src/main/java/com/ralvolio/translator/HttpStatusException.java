/*
 * An IOException whose message joins the given text and status code; for example, "Not found" with
 * 404 gives "Not found, status code: 404".
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    private static final long serialVersionUID = 1L;
    public HttpStatusException(String message, int statusCode, @Nullable IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
