/*
 * Generic handler typed by a StatusProvider subtype; handle() takes no argument and returns
 * nothing.
 */
package com.ralvolio.translator;

public interface ResultHandler<R extends StatusProvider> {
    void handle();
}
