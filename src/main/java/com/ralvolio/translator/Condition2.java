/*
 * Declares a single-method interface returning a boolean, so a lambda can implement it.
 */
package com.ralvolio.translator;

public interface Condition2 {
    boolean evaluate();
};
