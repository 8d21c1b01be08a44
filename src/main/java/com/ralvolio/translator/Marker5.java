/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.ralvolio.translator;

public interface Marker5 {
}
