/*
 * Declares a single-method callback that receives a changed int value.
 */
package com.ralvolio.translator;

public interface IntCallback {
    void onChanged2(int newValue);
}
