/*
 * Holds five mutable static strings shared process-wide, all null until assigned.
 */
package com.ralvolio.translator;

public final class StringConstants {
  public static String firstValue;
  public static String secondValue;
  public static String thirdValue;
  public static String fourthValue;
  public static String fifthValue;
}
