/*
 * Binder interface for a remote device-id service, with a client-side Proxy2 that turns each call
 * into a Parcel transaction. Each proxy method writes the interface token and calls transact with
 * a fixed code. It then rethrows any remote exception through readException and reads the reply.
 * Both parcels are recycled in finally, including when the call throws.
 */
package com.ralvolio.translator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {

    boolean isLimitEnabled() throws RemoteException;

    String getDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements DeviceIdService {

        public static final int INTERFACE_VERSION = 0;

        public static final class Proxy2 implements DeviceIdService {

            /**
             * Binder of the remote service, also returned by asBinder.
             */
            public final IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final boolean isLimitEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Code 3 is sent for this query; flags 0 make it a blocking two-way call.
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    // The reply's int is read as a boolean, so any nonzero value means true.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getDeviceId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Code 1 is sent for the id, and the reply carries it as a string, which may
                    // be null.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
