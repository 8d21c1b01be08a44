/*
 * Declares a callback that receives a finished ResultTask, marked @NonNull.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

public interface CompletionListener<TResult> {
    void onComplete(@NonNull ResultTask task);
}
