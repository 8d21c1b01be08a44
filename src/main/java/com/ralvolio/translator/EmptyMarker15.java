/*
 * Empty final class with no fields, methods or behavior.
 */
package com.ralvolio.translator;

public final class EmptyMarker15 {
}
