/*
 * Runs a RemoteTaskCall against a client connection and reports the outcome into a
 * PendingCallback. The constructor rejects calls flagged to auto-resolve missing features.
 * doExecute runs the call and sorts failures by type. onRegisterTask records the callback in the
 * registry and adds a main-thread completion listener. onFailure turns a Status into a
 * StatusRuntimeException, using the resolvable subtype when the status's a_7 field is set.
 */
package com.ralvolio.translator;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Map;

/**
 * 任务调用
 */
public final class TaskApiCall<ResultT>
    extends rc2
{
  public final RemoteTaskCall<Object, ResultT> remoteCall;

  public final PendingCallback<ResultT> taskCompletionSource;
  public final SpanUtilsKt callback;

  public TaskApiCall(ApiTaskCall paramApiTaskCall, PendingCallback<ResultT> paramTaskCompletionSource, SpanUtilsKt paramStatusExceptionMapper)
  {
    super(2);

    this.remoteCall = paramApiTaskCall;
    this.taskCompletionSource = paramTaskCompletionSource;
    this.callback = paramStatusExceptionMapper;
    if (paramApiTaskCall.autoResolveMissingFeatures)
      throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
  }

  @Override
  @Nullable
  public final Feature[] getRequiredFeatures(ClientConnection<?> paramConnection)
  {
    return ((RemoteTaskCall)this.remoteCall).features;
  }

  @Override
  public final boolean shouldAutoResolve(ClientConnection<?> paramConnection)
  {
    return this.remoteCall.autoResolveMissingFeatures;
  }

  @Override
  public final void doExecute(ClientConnection<?> paramConnection)
    throws DeadObjectException
  {
    PendingCallback<ResultT> localTaskCompletionSource = this.taskCompletionSource;
    try
    {
      this.remoteCall.execute((ApiClient.AnyClient)paramConnection.client, localTaskCompletionSource);
      return;
    }
    catch (DeadObjectException localDeadObjectException)
    {
      // DeadObjectException is itself a RemoteException, so it is caught first and rethrown to the
      // caller rather than being turned into a Status.
      throw localDeadObjectException;
    }
    catch (RemoteException localRemoteException)
    {
      // Other binder failures become a Status and fail the task through onFailure.
      onFailure(StatusUtil.fromRemoteException(localRemoteException));
      return;
    }
    catch (RuntimeException localRuntimeException)
    {
      // Runtime errors skip the Status mapping and fail the task directly with the original
      // exception.
      localTaskCompletionSource.trySetException(localRuntimeException);
    }
  }

  @Override
  public final void onRegisterTask(@NonNull TaskRegistry paramRegistry, boolean paramBoolean)
  {
    ((Map)paramRegistry.pendingTasks).put(this.taskCompletionSource, Boolean.valueOf(paramBoolean));
    // The callback is stored with the given flag in pendingTasks, then a TaskCompletionListener on
    // the main-thread executor ties its task's completion back to the same registry.
    TaskImpl<ResultT> localTask = this.taskCompletionSource.task;
    TaskCompletionListener localListener = new TaskCompletionListener(paramRegistry, this.taskCompletionSource);
    MainThreadExecutor localExecutor = TaskExecutorHolder.MAIN_THREAD;
    CompletionListenerWrapper localWrapper = new CompletionListenerWrapper<>(localExecutor, localListener);
    localTask.listeners.add(localWrapper);
    localTask.flushIfComplete();
  }

  @Override
  public final void onException(@NonNull RuntimeException paramRuntimeException)
  {
    this.taskCompletionSource.trySetException(paramRuntimeException);
  }

  @Override
  public final void onFailure(@NonNull Status paramStatus)
  {
    // Dereferences callback, so a null mapper fails here before any exception is built.
    this.callback.getClass();
    StatusRuntimeException localStatusRuntimeException;
    if (paramStatus.a_7 != null)
      localStatusRuntimeException = new ResolvableStatusException(paramStatus);
    else
      localStatusRuntimeException = new StatusRuntimeException(paramStatus);
    this.taskCompletionSource.trySetException(localStatusRuntimeException);
  }
}
