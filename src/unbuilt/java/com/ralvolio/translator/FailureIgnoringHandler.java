package com.ralvolio.translator;

public final class FailureIgnoringHandler extends ChildJobNode {
    /**
     * Passes job straight to ChildJobNode; this class adds no state.
     */
    public FailureIgnoringHandler(Job job) {
        super(job);
    }

    // A child's cancellation is never handled here.
    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
