/*
 * Interface with no methods, so implementing it adds only a type.
 */
package com.ralvolio.translator;

public interface EmptyMarker9 {
}
