/*
 * Declares no members; implementing it adds only a type to check against.
 */
package com.ralvolio.translator;

public interface Marker {
}
