/*
 * Lists the upload constraints, and a static block pairs each one with an integer code in a
 * SparseArray.
 */
package com.ralvolio.translator;

import android.util.SparseArray;

public enum UploadConstraint {
    DEFAULT,

    UNMETERED_ONLY,

    UNMETERED_OR_DAILY,

    FAST_IF_RADIO_AWAKE,

    NEVER,

    UNRECOGNIZED;

    static {
        final SparseArray<UploadConstraint> valueMap = new SparseArray<>();
        valueMap.put(0, DEFAULT);
        valueMap.put(1, UNMETERED_ONLY);
        valueMap.put(2, UNMETERED_OR_DAILY);
        valueMap.put(3, FAST_IF_RADIO_AWAKE);
        valueMap.put(4, NEVER);
        // 0 to 4 follow declaration order; -1 goes to UNRECOGNIZED.
        valueMap.put(-1, UNRECOGNIZED);
    }
}
