/*
 * Tracks one service binding per request key and lets several connection records share it. The
 * constructor creates a timeout handler on the given looper, makes sure the shared ServiceBinder
 * exists and keeps the application context. bind either creates and connects a new binding, or
 * adds the record to an existing one after cancelling that key's pending message. It then reports
 * whether the binding is bound.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * A {@link ServiceBroker} implementation that manages service bindings keyed by request.
 */
public final class ServiceConnectionManager extends ServiceBroker
    {
    @GuardedBy("connectionStatus")
    public final HashMap<ServiceRequestKey, ServiceBinding> connections = new HashMap<>();
    public final Context context;
    public volatile TimeoutHandler handler;
    public final ServiceBinder connectionTracker;
    public final long bindTimeout;
    public final long unbindDelay;

    public ServiceConnectionManager(Context context, Looper looper) {
        this.handler = new TimeoutHandler(looper, new TimeoutCallback(this));
        // Lazily create the shared binder instance.
        if (ServiceBinder.instance == null) {
            synchronized (ServiceBinder.lock) {
                if (ServiceBinder.instance == null) {
                    ServiceBinder.instance = new ServiceBinder();
                }
            }
        }
        ServiceBinder binder = ServiceBinder.instance;
        Checks.checkNotNull(binder);
        connectionTracker = binder;
        bindTimeout = 5000L;
        unbindDelay = 300000L;
        // Keeps the application context, so the manager does not hold on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
    }

    @Override
    public final boolean bind(ServiceRequestKey key, ConnectionRecord record, String callerName, @Nullable Executor executor) {
        boolean isAlive;
        synchronized (connections) {
            ServiceBinding service = connections.get(key);
            if (service == null) {
                service = new ServiceBinding(this, key);
                service.clients.put(record, record);
                service.connect(callerName, executor);
                connections.put(key, service);
            } else {
                // An existing binding gains a client here, so any pending message 0 queued for
                // this key is removed.
                handler.removeMessages(0, key);
                // Adding the same record to a binding twice is rejected.
                if (service.clients.containsKey(record)) {
                    throw new IllegalStateException( "Trying to bind a GmsServiceConnection that was already connected before.  config=" + key);
                }
                service.clients.put(record, record);
                int state = service.state;
                // In state 1 the new record is told about the existing connection at once, and
                // state 2 starts a new connect. In any other state the record is only added.
                if (state == 1) {
                    record.onServiceConnected(service.componentName, service.binder);
                } else if (state == 2) {
                    service.connect(callerName, executor);
                }
            }
            // Read inside the lock, so the result reflects the binding as this call left it.
            isAlive = service.bound;
        }
        return isAlive;
    }

}
