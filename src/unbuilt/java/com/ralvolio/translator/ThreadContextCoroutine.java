/*
 * Continuation wrapper that keeps thread-context elements correct around a resume. The constructor
 * ensures ThreadContextKey is in the context. When the outer continuation has no DispatcherBase
 * interceptor, it stores the context and its previous thread value in a per-thread holder.
 * resumeWithResult restores and drops that record, installs the continuation's thread context,
 * resumes, then restores the old value.
 */
package com.ralvolio.translator;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ThreadContextCoroutine<T> extends StackFrameContinuation<T> {

  public final ThreadLocal<Pair<CoroutineContext, Object>> contextHolder = new ThreadLocal<>();

  public ThreadContextCoroutine(final Continuation<T> uCont, final CoroutineContext context) {
    // Adds ThreadContextKey.KEY only when the context lacks it; a context that already has the key
    // is used as is.
    super(uCont, context.get(ThreadContextKey.KEY) == null ? context.plus(ThreadContextKey.KEY)
        : context);
    final ContinuationInterceptor interceptor = uCont.getContext()
        .get(ContinuationInterceptor.Key);
    if (!(interceptor instanceof DispatcherBase)) {
      // Updating and then immediately restoring leaves the thread unchanged but yields the value
      // to restore later; the pair is stored per thread, so only this thread sees it.
      final Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
      ThreadContextUtils.restoreThreadContext(context, oldValue);
      contextHolder.set(TuplesKt.to(context, oldValue));
    }

  }

  @Override public final void resumeWithResult(final Object result) {
    final Pair<CoroutineContext, Object> pair = contextHolder.get();
    if (pair != null) {
      ThreadContextUtils.restoreThreadContext(pair.component1(), pair.component2());
      contextHolder.set(null);
    }
    final Object res = ResultUtils.toResult(result);
    final Continuation<T> cont = continuation;
    final CoroutineContext context = cont.getContext();
    final Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
    // NO_THREAD_ELEMENTS_MARKER means nothing was installed, so no state is captured and
    // undispatchedState stays null.
    final ThreadContextCoroutine<?> undispatchedState =
        oldValue != ThreadContextUtils.NO_THREAD_ELEMENTS_MARKER
            ? UndispatchedUtils.captureThreadContext(cont, context, oldValue) : null;
    try {
      cont.resumeWith(res);
    }
    finally {
      // The restore runs in finally, so the thread's old values come back even if resumeWith
      // throws.
      if (undispatchedState == null || undispatchedState.tryClearContext()) {
        ThreadContextUtils.restoreThreadContext(context, oldValue);
      }
    }
  }

  /**
   * Returns true only for the first call after a record was stored on this thread; a second call
   * returns false.
   */
  public final boolean tryClearContext() {
    final ThreadLocal<Pair<CoroutineContext, Object>> contextHolder = this.contextHolder;
    if (contextHolder.get() == null) {
      return false; // previously cleared
    }
    contextHolder.set(null);
    return true;
  }
}
