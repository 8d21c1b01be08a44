/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.ralvolio.translator;

public final class EmptyMarker11 {
}
