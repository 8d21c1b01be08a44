/*
 * Holds an empty sparse int-to-int map and the shared GoogleApiAvailabilityUtil instance as its
 * version converter.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;

public final class ResourceMapHolder {
    public final SparseIntArray idMap;
    public final GmsVersion converter;

    public ResourceMapHolder() {
        converter = GoogleApiAvailabilityUtil.INSTANCE;
        this.idMap = new SparseIntArray();
    }
}
