/*
 * Describes a Binder service that returns a string identifier and provides a client proxy that
 * makes that call over an IBinder. Proxy2 writes an interface token and sends transaction code 1.
 * It then reads any remote exception, followed by the string result.
 */
package com.ralvolio.translator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIdentifierService extends IInterface {
    String getIdentifier() throws RemoteException;

    abstract class Stub extends Binder implements IIdentifierService {
        public static final int NO_TRANSACTION = 0;

        public static final class Proxy2 implements IIdentifierService {
            public final IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // com.ralvolio.translator.IIdentifierService
            public final String getIdentifier() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("");
                    // A false return from transact is not acted on, and the code still goes on to
                    // read the reply parcel.
                    if (!this.mRemote.transact(1, obtain, obtain2, 0)) {
                        int i = Stub.NO_TRANSACTION;
                    }
                    // Order matters: readException rethrows an exception reported by the service
                    // before the result string is read from the reply.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Both parcels come from the shared pool and are recycled on every path,
                    // including when an exception is thrown.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return mRemote;
            }
        }

    }
}
