/*
 * Binder interface with two calls: isReady returns a flag, and read sends a byte array and gets
 * back a count along with the array's new contents. Stub.Proxy2 is the client side. It wraps a
 * remote IBinder and packs each call into a request Parcel, sent with code 1 for read or 2 for
 * isReady, then unpacks the reply Parcel.
 */
package com.ralvolio.translator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ParcelableBodyHandler extends IInterface {
    public static abstract class Stub extends Binder implements ParcelableBodyHandler {
        public static final int defaultCode = 0;

        public static final class Proxy2 implements ParcelableBodyHandler {
            public final IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final int read(byte[] param) throws RemoteException {
                int result;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    // Both methods write the same token first, and the receiving side reads it
                    // before the arguments.
                    parcel.writeInterfaceToken("anetwork.channel.aidl.ParcelableBodyHandler");
                    parcel.writeByteArray(param);
                    this.remote.transact(1, parcel, parcel1, 0);
                    // Rethrows any exception the remote side wrote into the reply before any
                    // result is read.
                    parcel1.readException();
                    result = parcel1.readInt();
                    // The reply holds the count and then the array, and must be read in that
                    // order; the array's contents are copied back into param in place.
                    parcel1.readByteArray(param);
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                boolean z = false;
                try {
                    parcel.writeInterfaceToken("anetwork.channel.aidl.ParcelableBodyHandler");
                    this.remote.transact(2, parcel, parcel1, 0);
                    parcel1.readException();
                    // A nonzero int in the reply means true.
                    if (parcel1.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }
        }
    }

    boolean isReady() throws RemoteException;

    int read(byte[] bArr) throws RemoteException;
}
