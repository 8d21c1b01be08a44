/*
 * Declares an empty final class with no members or behaviour.
 */
package com.ralvolio.translator;

public final class EmptyMarker2 {
}
