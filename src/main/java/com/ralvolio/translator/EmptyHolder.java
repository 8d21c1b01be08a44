/*
 * Declares a final class with no fields, methods or declared constructors.
 */
package com.ralvolio.translator;

public final class EmptyHolder {}
