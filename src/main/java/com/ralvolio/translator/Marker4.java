/*
 * Empty interface declaring no methods, usable only as a type marker.
 */
package com.ralvolio.translator;

public interface Marker4 {
}
