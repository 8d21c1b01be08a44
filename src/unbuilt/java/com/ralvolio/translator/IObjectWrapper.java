/*
 * Defines the binder interface for a dynamic object wrapper. Stub.asInterface returns the local
 * object when the binder lives in this process, and otherwise wraps the binder in an
 * ObjectWrapperProxy.
 */
package com.ralvolio.translator;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public interface IObjectWrapper extends IInterface {
  abstract class Stub extends StubBinder implements IObjectWrapper {

    public Stub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    @NonNull
    public static IObjectWrapper asInterface(@NonNull IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface queryLocalInterface =
          binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      if (queryLocalInterface instanceof IObjectWrapper) {
        return (IObjectWrapper) queryLocalInterface;
      }
      return new ObjectWrapperProxy(binder);
    }
  }
}
