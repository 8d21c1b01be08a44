/*
 * Adds a single no-argument refresh operation to the ReservedMarkerH interface.
 */
package com.ralvolio.translator;

public interface Refreshable extends ReservedMarkerH {
    void refresh();
}
