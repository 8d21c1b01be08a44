/*
 * Coroutine tied to a channel that is closed when the coroutine ends. Normal completion closes the
 * channel with no cause. Cancellation closes it with the cancellation cause, and if that close
 * returns false and the cancellation was not handled, the cause goes to CoroutineExceptions.handle
 * with this coroutine's context.
 */
package com.ralvolio.translator;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ProducingCoroutine<E> extends ChannelBackedCoroutine
        implements ProducingScope<E> {
    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void onCancelled(boolean handled, Throwable cause) {
        if (!channel.close(cause) && !handled) {
            CoroutineExceptions.handle(((EventLoopCoroutine) this).context, cause);
        }
    }

    @Override
    public final void onCompleted(Object obj) {
        // The completion value must be Unit; any other type fails the cast.
        Unit unit = (Unit) obj;
        channel.close(null);
    }

    public ProducingCoroutine(CoroutineContext coroutineContext, ChannelBase channel) {
        super(coroutineContext, channel);
    }
}
