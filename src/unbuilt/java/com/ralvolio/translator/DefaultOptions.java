/*
 * Exposes one shared JsonTokenReader.Options instance built from three strings.
 */
package com.ralvolio.translator;

public final class DefaultOptions {
  public static final JsonTokenReader.Options OPTIONS =
      JsonTokenReader.Options.of("", "", "");
}
