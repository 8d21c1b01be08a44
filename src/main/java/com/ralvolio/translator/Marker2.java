/*
 * Interface declaring no methods; implementing it only adds a type.
 */
package com.ralvolio.translator;

public interface Marker2 {
}
