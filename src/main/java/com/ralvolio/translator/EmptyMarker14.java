/*
 * A final class with no fields, methods or behaviour of its own.
 */
package com.ralvolio.translator;

public final class EmptyMarker14 {}
