/*
 * Binder that registers itself as the local interface for its descriptor and routes transactions
 * to dispatchTransaction, which subclasses override; by default it reports every transaction as
 * unhandled.
 */
package com.ralvolio.translator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class StubBinder extends Binder implements IInterface {
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        return false;
    }

    public StubBinder(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes at or below 16777215 must carry this binder's interface token, which
        // enforceInterface checks. Higher codes go to Binder's own handling first and reach
        // dispatchTransaction only if that declines them.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return dispatchTransaction(i, parcel, parcel2);
    }
}
