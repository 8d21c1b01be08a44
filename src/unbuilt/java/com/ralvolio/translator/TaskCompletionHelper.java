package com.ralvolio.translator;

/**
 * Owns one TaskResult created at construction and forwards setResult and setException to it.
 * getTask returns that same instance, so callers observe whatever the helper sets.
 */
public final class TaskCompletionHelper<TResult> {
    public final TaskResult<TResult> taskCompletionSource;

    public TaskCompletionHelper() {
        this.taskCompletionSource = new TaskResult<TResult>();
    }

    public final TaskResult<TResult> getTask() {
        return this.taskCompletionSource;
    }

    public final void setException(Exception e) {
        this.taskCompletionSource.setException(e);
    }

    public final void setResult(TResult tResult) {
        this.taskCompletionSource.setResult(tResult);
    }
}
