package com.ralvolio.translator;

/**
 * Loading this class first initializes PreloadHolder as a side effect. The value read is
 * discarded.
 */
public abstract class LibraryBootstrap {
    static {
        // Reading the field forces the holder class to be initialized first.
        Object value = PreloadHolder.value;
    }

    public interface FinishListener {
        void onFinish();
    }

}
