/*
 * Client-side Binder proxy for a loader interface. loadModule writes its arguments into a request
 * parcel, sends transaction 7 and wraps the binder from the reply as an ObjectWrapper.
 */
package com.ralvolio.translator;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends RemoteProxy {
  public DynamiteLoaderProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
  }

  public final ObjectWrapper loadModule(ObjectBinder objectWrapper, String name, long number) throws RemoteException {
    Parcel obtainAndWriteInterfaceToken = obtainParcel();
    int version = ParcelConstants.VERSION;
    // The write order binder, name, int 0, then long must match what the receiving side reads.
    obtainAndWriteInterfaceToken.writeStrongBinder(objectWrapper);
    obtainAndWriteInterfaceToken.writeString(name);
    obtainAndWriteInterfaceToken.writeInt(0);
    obtainAndWriteInterfaceToken.writeLong(number);
    Parcel transactAndReadException = transact(obtainAndWriteInterfaceToken, 7);
    ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transactAndReadException.readStrongBinder());
    // The reply is recycled only after the binder has been read from it.
    transactAndReadException.recycle();
    return asInterface;
  }
}
