/*
 * Binds to a Google Play services service through a ServiceBroker, keeps a numeric connection
 * state under stateLock, and hands the bound IInterface to callers once connected. connect2 stores
 * a result listener and moves to state 2, so setState unbinds any earlier ConnectionRecord,
 * creates a new one and asks the broker to bind. disconnect bumps the generation counter, clears
 * pending task listeners and the remote stub, and returns to state 1, which unbinds. Every handler
 * message sent here carries the current generation as arg1, as does each ConnectionRecord and
 * ServiceCallback. Subclasses supply the service interface, start action and descriptor, and may
 * override the request hooks.
 */
package com.ralvolio.translator;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.zzj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * Base client that binds to a remote service, tracks the connection state and hands out the service interface.
 * States: 1 = disconnected, 2 and 3 = connecting, 4 = connected, 5 = service dead.
 */
public abstract class ServiceConnectionBase<T extends IInterface> {

    /**
     * Shared zero-length array returned by the default getFeatures and stored in every request's
     * a_10, so no empty array is allocated per request.
     */
    public static final Feature[] EMPTY_FEATURES = new Feature[0];

    /**
     * Runs on the constructor's looper; every message this class sends to it carries the current
     * generation as arg1.
     */
    public final ClientHandler handler;

    public final int apiVersion;
    /**
     * Bumped by disconnect and when setState replaces an existing ConnectionRecord; nothing here
     * decrements or resets it.
     */
    @NonNull
    public final AtomicInteger generation;

    /**
     * Lock for updates to state, service, connectionRecord and serviceIdentity. setState takes it
     * too, so setStateIfMatching and getConnectedService rely on Java's reentrant monitors when
     * they call back in while holding it.
     */
    public final Object stateLock;

    /**
     * Guards serviceStub. getRemoteService holds it across the remote call, so disconnect cannot
     * clear the stub in the middle of a request.
     */
    public final Object serviceBindingLock = new Object();

    /**
     * Tasks whose listeners disconnect clears before emptying the list; every access here
     * synchronizes on the list itself.
     */
    public final ArrayList<AbstractTask<?>> pendingCallbacks;

    public final Context context;

    public final ServiceBroker supervisor;

    @Nullable
    public final ConnectionCallbacks connectionCallbacks;

    @Nullable
    public final ConnectionFailedListener connectionFailedListener;

    /**
     * Name given to bindService; when null, the context's class name is used instead.
     */
    @Nullable
    public final String tag;

    public final class ConnectionResultHandler implements ConnectionResultListener {

        @Override
        public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            // A zero b field leads straight to requesting the remote service with the default
            // scopes and no account accessor. Any other result goes to the FailureCallback's inner
            // listener, but only if a failure listener was supplied.
            if (connectionResult.b == 0) {
                ServiceConnectionBase baseGmsClient = ServiceConnectionBase.this;
                baseGmsClient.getRemoteService(null, baseGmsClient.getScopes());
            } else if (ServiceConnectionBase.this.connectionFailedListener != null) {
                ((FailureCallback) ServiceConnectionBase.this.connectionFailedListener).listener.onConnectionFailed(connectionResult);
            }
        }
    }

    public interface ConnectionFailedListener {
    }

    public interface ConnectionResultListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public interface ConnectionCallbacks {
    }

    /**
     * Reads the state under the lock, then sends what 4, or what 5 after setting serviceDead when
     * the state was 3; arg2 is always 16. For example, state 3 gives what 5 with serviceDead true,
     * while state 2 or 4 gives what 4.
     */
    public static void sendStateMessage(ServiceConnectionBase baseGmsClient) {
        int i;
        synchronized (baseGmsClient.stateLock) {
            i = baseGmsClient.state;
        }
        int i2 = 4;
        if (i == 3) {
            baseGmsClient.serviceDead = true;
            i2 = 5;
        }
        Handler handler = baseGmsClient.handler;
        handler.sendMessage(handler.obtainMessage(i2, baseGmsClient.generation.get(), 16));
    }

    /**
     * Compare-and-set on state: setState(iInterface, i2) runs only if the state equals i, all
     * under stateLock, and the result says whether it ran. With state 2, i 2, i2 4 and a service,
     * the client becomes connected and true is returned. With state 1, nothing changes and false
     * is returned.
     */
    public static boolean setStateIfMatching(ServiceConnectionBase baseGmsClient, int i, int i2, IInterface iInterface) {
        boolean z;
        synchronized (baseGmsClient.stateLock) {
            if (baseGmsClient.state != i) {
                z = false;
            } else {
                baseGmsClient.setState(iInterface, i2);
                z = true;
            }
        }
        return z;
    }

    @Nullable
    @GuardedBy("mLock")
    public T service;

    @Nullable
    @GuardedBy("mServiceBrokerLock")
    public RemoteServiceStub serviceStub;

    /**
     * Built by setState from supportsDynamicLookup and the start action. Its message is the id
     * passed to bind and unbind, and its success flag is passed alongside it.
     */
    public StatusMessage serviceIdentity;

    @NonNull
    public ConnectionResultListener connectionListener;

    /**
     * Set to true only by sendStateMessage, when it finds state 3.
     */
    public boolean serviceDead;

    /**
     * Starts null; getRemoteService passes it as the second GetServiceRequest argument.
     */
    @Nullable
    public volatile String clientPackage;

    @Nullable
    public volatile String action;

    @Nullable
    @GuardedBy("mLock")
    public ConnectionRecord connectionRecord;

    @GuardedBy("mLock")
    public int state;

    @Nullable
    public ConnectionResult connectionResult;

    @Nullable
    public volatile zzj featureHolder;

    public ServiceConnectionBase(@NonNull Context context, @NonNull Looper looper, @NonNull ServiceConnectionManager supervisor, int clientVersion, @Nullable ConnectionCallbacksAdapter callbacks, @Nullable FailureCallback failedListener, @Nullable String clientPackage) {
        Object instance = GoogleApiAvailabilityUtil.lock;
        this.action = null;
        this.stateLock = new Object();
        this.pendingCallbacks = new ArrayList<>();
        this.state = 1;
        this.connectionResult = null;
        this.serviceDead = false;
        this.featureHolder = null;
        this.generation = new AtomicInteger(0);
        // Each null argument throws NullPointerException naming it; the looper is only checked,
        // then handed to the ClientHandler.
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        this.context = context;
        if (looper == null) {
            throw new NullPointerException("Looper must not be null");
        }
        if (supervisor == null) {
            throw new NullPointerException("Supervisor must not be null");
        }
        this.supervisor = supervisor;
        this.handler = new ClientHandler(this, looper);
        this.apiVersion = clientVersion;
        this.connectionCallbacks = callbacks;
        this.connectionFailedListener = failedListener;
        this.tag = clientPackage;
    }

    public final void disconnect() {
        // Bumped before anything else, so every record and message created from here on carries a
        // newer generation than those of the binding being torn down.
        generation.incrementAndGet();
        synchronized (this.pendingCallbacks) {
            int size = pendingCallbacks.size();
            for (int i = 0; i < size; i++) {
                this.pendingCallbacks.get(i).clearListener();
            }
            this.pendingCallbacks.clear();
        }
        synchronized (this.serviceBindingLock) {
            this.serviceStub = null;
        }
        // State 1 makes setState unbind the current ConnectionRecord, if any, and drop the
        // service.
        setState(null, 1);
    }

    @NonNull
    public final String getServicePackageName() {
        // Throws unless connected with a serviceIdentity; on success the answer is the fixed Play
        // services package name.
        if (!isConnected() || this.serviceIdentity == null) {
            throw new RuntimeException("Failed to connect when checking package");
        }
        return "com.google.android.gms";
    }

    public final boolean isConnected() {
        boolean z;
        synchronized (this.stateLock) {
            z = this.state == 4;
        }
        return z;
    }

    public final boolean isConnecting() {
        boolean a2;
        synchronized (this.stateLock) {
            int a3 = this.state;
            a2 = a3 == 2 || a3 == 3;
        }
        return a2;
    }

    public final void postCallback(@NonNull CallbackEnvelope envelope) {
        // Posts to the handler reached through the envelope's connection and client, which is not
        // necessarily this instance's handler.
        envelope.connection.client.handler.post(new CallbackRunnable(envelope));
    }

    @WorkerThread
    public final void getRemoteService(@Nullable com.google.android.gms.common.internal.b accountAccessor, @NonNull Set<Scope> scopes) {
        // Assembles the request from apiVersion, clientPackage, the app's package name and the
        // overridable extras, scopes, account and features. It then sends the request through the
        // current stub with a ServiceCallback stamped with the current generation.
        Bundle extraArgs = getExtraArgs();
        String str = this.clientPackage;
        GetServiceRequest getServiceRequest = new GetServiceRequest(apiVersion, str);
        getServiceRequest.a_5 = context.getPackageName();
        getServiceRequest.a_9 = extraArgs;
        // Null scopes leave the request's scope array unset; an empty set gives a zero-length
        // array.
        if (scopes != null) {
            getServiceRequest.a_8 = scopes.toArray(new Scope[scopes.size()]);
        }
        if (requiresAccount()) {
            Account account = getAccount();
            // When the subclass supplies no account, a fixed account of type com.google is sent;
            // the accessor's binder is attached only when an accessor is given.
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            getServiceRequest.a_6 = account;
            if (accountAccessor != null) {
                getServiceRequest.a_7 = accountAccessor.asBinder();
            }
        }
        getServiceRequest.a_10 = EMPTY_FEATURES;
        getServiceRequest.b_4 = getFeatures();

        try {
            // With no stub set, for example after disconnect, the request is dropped and no
            // message is sent.
            synchronized (serviceBindingLock) {
                RemoteServiceStub stub = serviceStub;
                if (stub != null) {
                    stub.getService(new ServiceCallback(this, generation.get()), getServiceRequest);
                }
            }
        } catch (DeadObjectException e) {
            ClientHandler clientHandler = handler;
            clientHandler.sendMessage(clientHandler.obtainMessage(6, generation.get(), 3));
        } catch (SecurityException e) {
            // Security failures reach the caller instead of becoming a handler message.
            throw e;
        } catch (RemoteException | RuntimeException e) {
            // Any other remote or runtime failure sends what 1 carrying an ErrorResultCallback
            // built with 8.
            int i = generation.get();
            ClientHandler clientHandler2 = handler;
            clientHandler2.sendMessage(clientHandler2.obtainMessage(1, i, -1, new ErrorResultCallback(this, 8, null, null)));
        }
    }

    @Nullable
    public abstract T createServiceInterface(@NonNull IBinder iBinder);

    @NonNull
    public final T getConnectedService() throws DeadObjectException {
        T service;
        synchronized (stateLock) {
            // State 5 is checked first, so a dead service reports DeadObjectException. Any state
            // other than 4 or 5 throws IllegalStateException, and a connected client must hold a
            // non-null service.
            if (state == 5) {
                throw new DeadObjectException();
            } else if (isConnected()) {
                service = this.service;
                GridDividerHelper.checkNotNullWithMessage(service, "Client is connected but service is null");
            } else {
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
        }
        return service;
    }

    @NonNull
    public abstract String getStartServiceAction();

    @NonNull
    public abstract String getServiceDescriptor();

    public final void setState(@Nullable IInterface iInterface, int newState) {
        // True only when the new state is 4.
        boolean z2 = !(newState != 4);
        // A service is given exactly when the new state is "connected"
        if ((iInterface == null) == z2) {
            throw new IllegalArgumentException();
        }
        // State and service change together under the lock, so a holder of stateLock never sees
        // state 4 without a service, or any other state with one.
        synchronized (stateLock) {
            state = newState;
            this.service = (T) iInterface;
            // State 1 unbinds, states 2 and 3 bind afresh, and state 4 only checks the service.
            // Any other value, such as 5, just records the state.
            if (newState != 1) {
                if (newState != 2 && newState != 3) {
                    if (newState == 4) {
                        GridDividerHelper.checkNotNull(iInterface);
                        System.currentTimeMillis();
                    }
                } else {
                    // A record left from an earlier bind is unbound with the arguments it was
                    // bound with. The generation is then bumped, so the new record gets a fresh
                    // number.
                    if (connectionRecord != null && this.serviceIdentity != null) {
                        String str = this.serviceIdentity.message;
                        new StringBuilder(String.valueOf(str).length() + 70 + "com.google.android.gms".length());

                        ServiceBroker serviceBroker = supervisor;
                        String id = serviceIdentity.message;
                        GridDividerHelper.checkNotNull(id);
                        if (this.tag == null) {
                            this.context.getClass();
                        }
                        serviceBroker.unbindService(id, "com.google.android.gms", 4225, connectionRecord, serviceIdentity.success);
                        generation.incrementAndGet();
                    }
                    int id = generation.get();
                    connectionRecord = new ConnectionRecord(this, id);
                    String startAction = getStartServiceAction();
                    boolean dynamicLookup = supportsDynamicLookup();
                    this.serviceIdentity = new StatusMessage(dynamicLookup, startAction);
                    // With the default supportsDynamicLookup, dynamicLookup being true already
                    // implies a minimum of at least 211700000. This check can therefore only fail
                    // when a subclass overrides one of the two methods.
                    if (dynamicLookup && getMinApkVersion() < 17895000) {
                        String valueOf = String.valueOf(this.serviceIdentity.message);
                        throw new IllegalStateException(valueOf.length() != 0 ? "Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ".concat(valueOf) : new String("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: "));
                    }
                    ServiceBroker serviceBroker = supervisor;
                    String id2 = serviceIdentity.message;
                    GridDividerHelper.checkNotNull(id2);
                    String isClassTag = this.tag == null ? context.getClass().getName() : tag;
                    boolean isSuccess = this.serviceIdentity.success;
                    // The subclass hook runs while stateLock is held, just before bindService.
                    this.onPreConnect();
                    ServiceRequestKey key = new ServiceRequestKey(id2, "com.google.android.gms", 4225, isSuccess);
                    // If the broker refuses to bind, what 7 with an ErrorCallbackRunnable built
                    // with 16 is sent. The state stays at 2 or 3 and the new record stays set.
                    if (!serviceBroker.bindService(key, this.connectionRecord, isClassTag, null)) {
                        String id3 = serviceIdentity.message;
                        new StringBuilder(String.valueOf(id3).length() + 34 + "com.google.android.gms".length());
                        int generationId = generation.get();
                        ErrorCallbackRunnable commonTask = new ErrorCallbackRunnable(this, 16);
                        Handler clientHandler = handler;
                        clientHandler.sendMessage(clientHandler.obtainMessage(7, generationId, -1, commonTask));
                    }
                }
            } else if (this.connectionRecord != null) {
                ServiceBroker serviceBroker2 = this.supervisor;
                String serviceIdentity2 = this.serviceIdentity.message;
                GridDividerHelper.checkNotNull(serviceIdentity2);
                if (this.tag == null) {
                    this.context.getClass();
                }
                serviceBroker2.unbindService(serviceIdentity2, "com.google.android.gms", 4225, this.connectionRecord, this.serviceIdentity.success);
                this.connectionRecord = null;
            }
        }
    }

    /**
     * Overridable request hooks read by getRemoteService; by default they add no features, empty
     * extras, no scopes and no account.
     */
    @NonNull
    public Feature[] getFeatures() {
        return EMPTY_FEATURES;
    }

    @Nullable
    public final Feature[] getAvailableFeatures() {
        // The volatile field is read once into a local, so the null check and the returned array
        // come from the same object.
        zzj featureHolder = this.featureHolder;
        if (featureHolder == null) {
            return null;
        }
        return featureHolder.a_5;
    }

    @NonNull
    public Bundle getExtraArgs() {
        return new Bundle();
    }

    @NonNull
    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    public boolean requiresAccount() {
        return false;
    }

    @Nullable
    public Account getAccount() {
        return null;
    }

    public final boolean isDynamicLookupEnabled() {
        return true;
    }

    /**
     * The default minimum comes from PlayServicesVersion.versionCode; supportsDynamicLookup and
     * setState both compare against it.
     */
    public int getMinApkVersion() {
        return PlayServicesVersion.versionCode;
    }

    @Nullable
    public final String getAction() {
        return this.action;
    }

    public final void setActionAndDisconnect(@NonNull String action) {
        this.action = action;
        disconnect();
    }

    public final void connect2(@NonNull ConnectionResultListener connectionResultListener) {
        // The listener is stored before state 2 starts the bind. Calling this while connected
        // drops the service and rebinds under a new generation.
        this.connectionListener = connectionResultListener;
        setState(null, 2);
    }

    public void onPreConnect() {}

    public boolean supportsDynamicLookup() {
        return getMinApkVersion() >= 211700000;
    }
}
