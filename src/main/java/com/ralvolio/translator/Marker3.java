/*
 * Declares no methods, so implementing it only adds a type that other code can check for.
 */
package com.ralvolio.translator;

public interface Marker3 {
}
