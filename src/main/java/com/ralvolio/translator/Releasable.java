/*
 * A one-method interface; implementers decide what release() does when called.
 */
package com.ralvolio.translator;

public interface Releasable {
    void release();
}
