/*
 * Declares an object that can be reset and can report its size.
 */
package com.ralvolio.translator;

public interface Handle {

    void reset();

    int size();

}
