package com.ralvolio.translator;

public interface TaskCompleteListener2<TResult> {
    /**
     * Single method, so a lambda can receive the finished Task.
     */
    void onComplete(Task<TResult> task);
}
