package com.ralvolio.translator;

import androidx.annotation.Nullable;

public interface Callback2<R> {
   void onResult(Object o);

   /**
    * The error may be null, so handlers must check before using it.
    */
   void onError(@Nullable NetworkError error);
}
