/*
 * Runnable that holds a fixed index and, when run, passes that index to the owner's handleIndex,
 * so the call can be posted or scheduled for later.
 */
package com.ralvolio.translator;

public final class IndexedRunnable2 implements Runnable {

    public final int mIndex;
    public final PromotionPlanLoader mButtonStartRecorder;

    public IndexedRunnable2(PromotionPlanLoader owner, int index) {
        mButtonStartRecorder = owner;
        mIndex = index;
    }

    @Override
    public final void run() {
        mButtonStartRecorder.handleIndex(mIndex);
    }
}
