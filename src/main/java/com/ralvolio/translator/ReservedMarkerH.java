/*
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
package com.ralvolio.translator;

public interface ReservedMarkerH {
}
