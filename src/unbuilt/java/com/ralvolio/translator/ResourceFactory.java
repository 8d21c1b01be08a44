/*
 * Creates a RequestEncoder from a BackendRequest and an EventDecoder from a TransportEvent.
 */
package com.ralvolio.translator;

public interface ResourceFactory {
  RequestEncoder createEncoder(BackendRequest request);

  EventDecoder createDecoder(TransportEvent transportEvent);
}
