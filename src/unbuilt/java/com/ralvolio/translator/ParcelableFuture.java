/*
 * Service side of a Binder interface that lets another process control and read a Future of a
 * network response. onTransact decodes each call code, checks the interface token, runs the
 * matching Future operation, and writes a no-exception header followed by the result. The Future
 * comes from the FutureResponseBinder subclass, so this stub only works when the object is that
 * type. A missing Future is reported as cancelled and done, and get answers with a NetworkResponse
 * built with 0.
 */
package com.ralvolio.translator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anet.channel.util.ALog;

import anetwork.channel.aidl.NetworkResponse;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public interface ParcelableFuture extends IInterface {

    abstract class ParcelableFutureStub extends Binder implements ParcelableFuture {

        public ParcelableFutureStub() {
            // Registers this object under the descriptor, so a caller in the same process gets it
            // back directly from queryLocalInterface.
            attachInterface(this, "anetwork.channel.aidl.ParcelableFuture");
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            boolean result;
            Future<Object> future;
            switch (code) {
                case 1:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    boolean mayInterruptIfRunning = data.readInt() != 0;
                    future = ((FutureResponseBinder) this).future;
                    // The caller's flag arrives as an int, with nonzero meaning interrupt; with no
                    // Future the reply is true.
                    result = future == null || future.cancel(mayInterruptIfRunning);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    future = ((FutureResponseBinder) this).future;
                    result = future == null || future.isCancelled();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    future = ((FutureResponseBinder) this).future;
                    result = future == null || future.isDone();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    // The timeout arrives as a long in milliseconds.
                    long timeoutMs = data.readLong();
                    NetworkResponse response;
                    future = ((FutureResponseBinder) this).future;
                    if (future == null) {
                        response = new NetworkResponse(0);
                    } else {
                        try {
                            response = (NetworkResponse) future.get(timeoutMs,
                                    TimeUnit.MILLISECONDS);
                        } catch (Exception e) {
                            String msg = e.getMessage();
                            if ("NO SUPPORT".equalsIgnoreCase(msg)) {
                                ALog.e("anet.ParcelableFutureResponse",
                                        "[get]有listener将不支持future.get()方法，如有需要请listener传入null",
                                        null, e);
                            }
                            response = new NetworkResponse(0);
                        }
                    }
                    reply.writeNoException();
                    // A leading 1 tells the reader that a parcelled response follows; a null
                    // result from get writes 0 instead.
                    if (response != null) {
                        reply.writeInt(1);
                        response.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Answers a descriptor query with the interface name.
                case 1598968902:
                    reply.writeString("anetwork.channel.aidl.ParcelableFuture");
                    return true;
                default:
                    // Unknown codes go to the default handling in Binder.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }
    }
}
