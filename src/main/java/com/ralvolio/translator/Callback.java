/*
 * Declares a single-method callback that takes no arguments and returns nothing, run through
 * execute.
 */
package com.ralvolio.translator;

/**
 * 回调接口
 */
public interface Callback {
    void execute();
}
