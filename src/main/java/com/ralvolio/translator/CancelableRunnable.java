/*
 * Lets a single object be run as a task and also cancelled.
 */
package com.ralvolio.translator;

import anet.channel.request.Cancelable;

public interface CancelableRunnable
    extends Cancelable, Runnable {
}
