/*
 * Callback interface with one method receiving a result that may be null.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public interface SuccessListener<TResult> {

  void onSuccess(@Nullable TResult result);
}
