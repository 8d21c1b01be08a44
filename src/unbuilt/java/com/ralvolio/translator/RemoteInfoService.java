/*
 * Binder interface with two remote calls: one returns a status int and one returns an info object.
 */
package com.ralvolio.translator;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteInfoService extends IInterface{
   int getStatus() throws RemoteException;
   WrappedObject getInfo() throws RemoteException;
}
