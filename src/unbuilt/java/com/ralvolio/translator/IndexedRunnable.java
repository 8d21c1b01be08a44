/*
 * Runnable that sends the retry for its index right away when the static
 * AbstractRetryUploader.enabled flag is set; otherwise it stores an IndexedTask with the same
 * target and index as the uploader's pending work.
 */
package com.ralvolio.translator;

public final class IndexedRunnable implements Runnable {
    public final AbstractRetryUploader target;
    public final int index;

    public IndexedRunnable(AbstractRetryUploader abstractRetryUploader, int i) {
        this.target = abstractRetryUploader;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (AbstractRetryUploader.enabled) {
            this.target.sendRetry(this.index);
        } else {
            this.target.pendingRunnable = new IndexedTask(this.target, this.index);
        }
    }
}
