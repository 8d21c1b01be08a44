/*
 * Posts a byte payload for a task. It retries on AbortException up to a stored limit, and reports
 * an HTTP failure's status code through a LatchResultHolder. execute zeroes a counter in the
 * UrlDatabaseHelper and then loops over doPost.
 */
package com.ralvolio.translator;

import android.content.Context;

import androidx.annotation.NonNull;

public final class RetryPostTask extends UrlInsertTask {

    public final byte[] payload;
    public final TaskParams request;
    public final MarkerInterface3 listener;

    public RetryPostTask(@NonNull Context context, @NonNull byte[] payload,
                         @NonNull TaskParams request, @NonNull LatchResultHolder listener) {
        super(context, request);
        this.request = request;
        int size = payload.length;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        MarkerInterface3 listener = this.listener;
        TaskParams request = this.request;
        UrlDatabaseHelper dbHelper = this.dbHelper;
        dbHelper.putInt(0, "");
        while (true) {
            try {
                doPost(request, payload, listener);
            } catch (AbortException e) {
                // retry times
                int retryTimes = dbHelper.getInt("", 3);
                // max times
                if (retryTimes < 3) {
                    // Counts 0, 1 and 2 each allow a retry, so a post that keeps aborting runs
                    // four times. The loop then breaks without notifying the listener.
                    dbHelper.putInt((retryTimes + 1), "");
                    Logger2.logError("Retry post " + retryTimes + " times", e);
                    //ms
                    int interval = 3000;
                    try {
                        // Sleeps on the calling thread. An interrupt only shortens the wait, and
                        // the retry still happens.
                        Thread.sleep(interval);
                    } catch (InterruptedException ignore) {
                    }
                    continue;
                }
            } catch (HttpStatusException e) {
                Logger2.logError("post Failed " + e.message, e);
                request.resultCode = e.statusCode;
                // count down
                LatchResultHolder countDown = (LatchResultHolder) listener;
                countDown.results[0] = request.resultCode;
                // The code is stored before the countdown, so a thread waiting on the latch sees
                // it.
                countDown.latch.countDown();
            }

            // Success, an HTTP failure and an exhausted retry count all leave the loop here.
            break;
        }
    }

    public final void doPost(@NonNull TaskParams request, @NonNull byte[] payload, @NonNull MarkerInterface3 listener)
            throws HttpStatusException, AbortException {
        Logger2.log("start post " + request.url);
        throw new HttpStatusException(195, "no allow network");
    }
}
