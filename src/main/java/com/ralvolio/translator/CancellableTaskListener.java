/*
 * Listener for a Play services Task's completion that can also be cancelled.
 */
package com.ralvolio.translator;

import com.google.android.gms.tasks.Task;

public interface CancellableTaskListener<TResult> {
    void onComplete(Task<TResult> task);

    public void cancel();
}
