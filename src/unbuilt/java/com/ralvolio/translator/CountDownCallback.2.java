package com.ralvolio.translator;

import java.util.concurrent.CountDownLatch;

public final class CountDownCallback implements MarkerInterface3 {

    public final int[] results;
    public final CountDownLatch doneLatch;

    /**
     * Shares both objects with the creator; neither is copied.
     */
    public CountDownCallback(int[] results,CountDownLatch doneLatch) {
        this.results = results;
        this.doneLatch = doneLatch;
    }
}
