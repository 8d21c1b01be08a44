/*
 * Implements a remote API client and ServiceConnection whose query methods return fixed answers.
 * It needs no account and offers an empty feature array and an empty scope set. It disables
 * dynamic lookup, reports a minimum APK version of 0 and has no action string. Callers therefore
 * get nothing from it in features or scopes, and must accept null from getAction.
 */
package com.ralvolio.translator;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class StubGoogleApiClient implements ApiClient.RemoteClient, ServiceConnection {

    @Override
    public final boolean requiresAccount() {
        return false;
    }

    @Override
    @NonNull
    public final Feature[] getAvailableFeatures() {
        // Returns a new zero-length array on each call, never null, so a loop over the result
        // simply does nothing.
        return new Feature[0];
    }

    @Override
    public final boolean isDynamicLookupEnabled() {
        return false;
    }

    @Override
    public final int getMinApkVersion() {
        return 0;
    }

    @Override
    @WorkerThread
    public final void disconnect() {
        throw null;
    }

    @Override
    @WorkerThread
    public final boolean isConnected() {
        Thread.currentThread();
        throw null;
    }

    @Override
    @WorkerThread
    public final boolean isConnecting() {
        Thread.currentThread();
        throw null;
    }

    @Override
    @WorkerThread
    public final void connect2(@NonNull ServiceConnectionBase.ConnectionResultListener processedCRI) {
        Thread.currentThread();
        throw null;
    }

    /**
     * Discards the envelope, so nothing handed to this method is passed on to any listener.
     */
    @Override
    public final void postCallback(@NonNull CallbackEnvelope processedCE) {
    }

    @Override
    public final void onServiceConnected(@NonNull ComponentName processedComponentName, @NonNull IBinder processedIBinder) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(@NonNull ComponentName processedCN) {
        throw null;
    }

    /**
     * Ignores both arguments, including a null scope set, and returns without effect.
     */
    @Override
    public final void getRemoteService(@Nullable com.google.android.gms.common.internal.b processedCI, @Nullable Set<Scope> scopes) {
    }

    @Override
    @NonNull
    public final Set<Scope> getScopes() {
        // Returns the JDK's shared immutable empty set; trying to add to it throws
        // UnsupportedOperationException.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    public final String getServicePackageName() {
        Preconditions.checkNotNull(null);
        throw null;
    }

    @Override
    @Nullable
    public final String getAction() {
        // Null means there is no action string; callers must check for it before use.
        return null;
    }

    @Override
    @WorkerThread
    public final void setActionAndDisconnect(@NonNull String processedStr) {
        Thread.currentThread();
        throw null;
    }
}
