/*
 * Callback that receives a finished Play services Task carrying a result of type TResult.
 */
package com.ralvolio.translator;

import com.google.android.gms.tasks.Task;

public interface TaskCompleteListener2<TResult> {
    void onComplete(Task<TResult> task);
}
