package com.ralvolio.translator;

/**
 * Declares no methods, so implementing it adds no behavior.
 */
public interface MarkerInterface {
}
