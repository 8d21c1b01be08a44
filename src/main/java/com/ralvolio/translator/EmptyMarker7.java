/*
 * Declares a public final class with no fields or methods.
 */
package com.ralvolio.translator;

public final class EmptyMarker7 {
}
