/*
 * Bundles an int array and a CountDownLatch as final references, so every holder of this object
 * shares the same array and latch.
 */
package com.ralvolio.translator;

import java.util.concurrent.CountDownLatch;

public final class LatchResultHolder implements MarkerInterface3 {

    public final int[] results;
    public final CountDownLatch doneLatch;

    public LatchResultHolder(int[] results,CountDownLatch doneLatch) {
        this.results = results;
        this.doneLatch = doneLatch;
    }
}
