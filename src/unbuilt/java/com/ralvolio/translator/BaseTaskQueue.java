/*
 * Abstract queue contract over a coroutine base class. Subclasses take, schedule and cancel items,
 * and onComplete does nothing by default.
 */
package com.ralvolio.translator;

public abstract class BaseTaskQueue extends kotlinx.coroutines.internal.a {
    public abstract void cancelTask();

    public abstract Object takeNext();

    public abstract void schedule(ClosedToken<?> closedToken);

    public abstract ChannelSymbol peekDelegate();

    public void onComplete() {
    }
}
