/*
 * Client side of a Binder interface that exposes a device identifier string and a support flag.
 * OpenDeviceProxy wraps a remote IBinder and turns each call into one transaction: it writes the
 * interface token, sends a fixed code (1 for getOaid, 2 for isSupported), rethrows any exception
 * the service wrote back, and then reads the result.
 */
package com.ralvolio.translator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenDeviceIdentifierService extends IInterface {
    String getOaid() throws RemoteException;

    boolean isSupported() throws RemoteException;

    abstract class OpenDeviceStub extends Binder implements OpenDeviceIdentifierService {
        public static final int defaultTransactionCode = 0;

        public static final class OpenDeviceProxy implements OpenDeviceIdentifierService {
            public final IBinder remote;

            public OpenDeviceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // OpenDeviceIdentifierService
            public final String getOaid() throws RemoteException {
                // Both parcels come from the shared pool and go back to it in the finally block,
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the remote side checks, or that side
                    // rejects the call.
                    _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    this.remote.transact(1, _data, _reply, 0);
                    // Must come before reading the value, because the reply begins with the
                    // exception header the service wrote.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override // OpenDeviceIdentifierService
            public final boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // The boolean travels as an int; any nonzero value reads as true.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }


    }

}
