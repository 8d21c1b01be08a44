/*
 * Declares an interface with no members, usable only as a type marker.
 */
package com.ralvolio.translator;

public interface EmptyMarker5 {}
