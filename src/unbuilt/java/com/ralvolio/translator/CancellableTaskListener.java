package com.ralvolio.translator;

/**
 * cancel is separate from onComplete, so an implementation receives both a finished Task and a
 * stop request.
 */
public interface CancellableTaskListener<TResult> {
    void onComplete(Task<TResult> task);

    public void cancel();
}
