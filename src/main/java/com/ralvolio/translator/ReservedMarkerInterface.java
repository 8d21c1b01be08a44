/*
 * Declares an empty interface with no methods, for use as a type.
 */
package com.ralvolio.translator;

public interface ReservedMarkerInterface {
}
