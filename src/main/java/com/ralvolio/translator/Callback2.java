package com.ralvolio.translator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener told only the loaded resource or the failure; Glide still sets the
 * resource on its target.
 */
public interface Callback2<R> extends RequestListener<R> {
   void onResult(@NonNull R result);

   /**
    * The error may be null, so handlers must check before using it.
    */
   void onError(@Nullable GlideException error);

   @Override
   default boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<R> target,
                                boolean isFirstResource) {
      onError(e);
      return false;
   }

   @Override
   default boolean onResourceReady(@NonNull R resource, @NonNull Object model, Target<R> target,
                                   @NonNull DataSource dataSource, boolean isFirstResource) {
      onResult(resource);
      return false;
   }
}
