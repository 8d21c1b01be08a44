/*
 * Holds a zero int constant; its static initializer obtains, then discards, a class-named Logger.
 */
package com.ralvolio.translator;

import java.util.logging.Logger;

public final class LoggerConstants {

  public static final int DEFAULT_VALUE = 0;

  static {
    Logger.getLogger(LoggerConstants.class.getName());
  }

}
