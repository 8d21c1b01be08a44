package com.ralvolio.translator;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;

public final class MainThreadHandler
{
  /**
   * Bound to the main looper, so every posted runnable runs on the UI thread whatever the caller's
   * thread.
   */
  public static final Handler mainHandler;

  public static void removeCallbacks(@NonNull Object paramObject)
  {
    mainHandler.removeCallbacksAndMessages(paramObject);
  }

  public static void postDelayed(long paramLong, @NonNull Runnable paramRunnable)
  {
    mainHandler.postDelayed(paramRunnable, paramLong);
  }

  /**
   * The string token lets removeCallbacks cancel these runnables as a group.
   */
  public static void postDelayedWithToken(@NonNull String paramString, long paramLong, @NonNull Runnable paramRunnable)
  {
    HandlerCompat.postDelayed(mainHandler, paramRunnable, paramString, paramLong);
  }

  /**
   * Must be called on the main thread or it throws. The runnable waits until the queue is idle.
   */
  public static void postIdle(@NonNull Runnable paramRunnable)
  {
    if (Looper.getMainLooper() == Looper.myLooper())
    {
      Looper.myQueue().addIdleHandler(new RunnableIdleHandler(paramRunnable));
      return;
    }
    throw new IllegalStateException("postIdle() must be main UI Thread");
  }

  static
  {
    mainHandler = new Handler(Looper.getMainLooper());
  }
}
