/*
 * Delivers a stored response to a listener and checks the call's canceled state only when run. A
 * canceled call gets onFailure with an IOException saying Canceled; otherwise onResponse receives
 * the response.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class DispatchCallbackRunnable implements Runnable {
    public final CallbackCallFactory.DelegatingCall.CallHolder callback;
    public final ResponseListener responseCallback;
    public final ApiResponse response;

    public DispatchCallbackRunnable(
            CallbackCallFactory.DelegatingCall.CallHolder callback,
            ResponseListener responseCallback,
            ApiResponse response
    ) {
        this.callback = callback;
        this.responseCallback = responseCallback;
        this.response = response;
    }

    @Override
    public final void run() {
        CallbackCallFactory.DelegatingCall call = this.callback.outer;
        // Checked at run time, so a cancel that lands after this task was queued still yields a
        // failure.
        boolean canceled = call.canceler.isCanceled();
        ResponseListener listener = this.responseCallback;
        if (canceled) {
            listener.onFailure(call, new IOException("Canceled"));
        } else {
            listener.onResponse(call, this.response);
        }
    }
}
