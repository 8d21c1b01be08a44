/*
 * Declares an empty interface with no methods to implement.
 */
package com.ralvolio.translator;

public interface MarkerInterface4 {
}
