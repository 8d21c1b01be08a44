/*
 * Callback interface told when a LifecycleListener is added or removed.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

public interface ItemObserver {
  void onItemAdded(@NonNull LifecycleListener lifecycle);

  void onItemRemoved(@NonNull LifecycleListener lifecycle);
}
