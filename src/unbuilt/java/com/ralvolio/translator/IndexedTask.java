/*
 * Runnable that binds an uploader to an index, so running it later calls sendRetry with the stored
 * index.
 */
package com.ralvolio.translator;

public final class IndexedTask implements Runnable {

    public final AbstractRetryUploader target;
    public final int index;

    public IndexedTask(AbstractRetryUploader target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        target.sendRetry(index);
    }
}
