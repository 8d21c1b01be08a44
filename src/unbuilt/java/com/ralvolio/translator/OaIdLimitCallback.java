/*
 * Binder callback that stores the Bundle's "oa_id_limit_state" flag in a volatile field, which
 * other threads can read.
 */
package com.ralvolio.translator;

import android.os.Bundle;

import java.util.Objects;

public final class OaIdLimitCallback extends OaIdCallback.Stub {

    public volatile boolean limitEnabled = false;

    @Override
    public final void onResult(int code, Bundle bundle) {
        Objects.toString(bundle);
        // A nonzero code or a null bundle leaves the previous flag unchanged.
        if (code != 0 || bundle == null) {
            return;
        }
        this.limitEnabled = bundle.getBoolean("oa_id_limit_state");
    }

    @Override
    public final void onStart() {}
}
