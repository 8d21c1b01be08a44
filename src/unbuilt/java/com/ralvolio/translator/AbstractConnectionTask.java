/*
 * On resolve, turns a nonzero error code or a missing resolution into a ConnectionResult for
 * onResult, first calling setState(null, 1) on the client.
 */
package com.ralvolio.translator;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public abstract class AbstractConnectionTask extends AbstractTask<Boolean> {
    public final ServiceConnectionBase client;
    public final int errorCode;

    @Nullable
    public final Bundle extras;

    @BinderThread
    public AbstractConnectionTask(ServiceConnectionBase client, int errorCode, Bundle bundle) {
        super(client, Boolean.TRUE);
        this.client = client;
        this.errorCode = errorCode;
        this.extras = bundle;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void resolve() {
        ServiceConnectionBase serviceConnectionBase = this.client;
        int i = this.errorCode;
        // A nonzero code is reported as is, with the PendingIntent stored under "pendingIntent" in
        // the extras, or null when there are no extras.
        if (i != 0) {
            serviceConnectionBase.setState(null, 1);
            Bundle bundle = this.extras;
            PendingIntent pendingIntent = bundle == null ? null : (PendingIntent) bundle.getParcelable("pendingIntent");
            onResult(new ConnectionResult(i, pendingIntent));
        } else if (!hasResolution()) {
            serviceConnectionBase.setState(null, 1);
            onResult(new ConnectionResult(8, null));
        }
    }

    public abstract boolean hasResolution();

    public abstract void onResult(ConnectionResult connectionResult);
}
