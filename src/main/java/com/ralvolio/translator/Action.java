package com.ralvolio.translator;

/**
 * An action to execute.
 */
public interface Action {
    /**
     * Executes the action.
     */
    void execute();
}
