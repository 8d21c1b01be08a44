/*
 * Rebuilds BodyHandlerEntry objects from a Parcel. It reads one strong binder, turns it into a
 * ParcelableBodyHandler and stores that handler on the new entry.
 */
package com.ralvolio.translator;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.entity.BodyHandlerEntry;

public final class BodyHandlerEntryCreator implements Parcelable.Creator {
    @Override
    public BodyHandlerEntry[] newArray(int i) {
        // The array's slots start out null, which is what Parcelable.Creator expects from
        // newArray.
        return new BodyHandlerEntry[i];
    }

    @Override
    public BodyHandlerEntry createFromParcel(Parcel parcel) {
        BodyHandlerEntry bodyHandlerEntry = new BodyHandlerEntry();
        // readStrongBinder reads from the parcel's current position, so this field must be read
        // where the writer placed it.
        IBinder binder = parcel.readStrongBinder();
        int transactionCode = ParcelableBodyHandler.Stub.transactionCode;
        ParcelableBodyHandler handler;
        // A null binder leaves the entry's handler null instead of creating a proxy.
        if (binder == null) {
            handler = null;
        } else {
            // Use the local implementation when in-process, otherwise wrap the binder in a proxy.
            IInterface localInterface = binder.queryLocalInterface("anetwork.channel.aidl.ParcelableBodyHandler");
            handler = localInterface instanceof ParcelableBodyHandler
                    ? (ParcelableBodyHandler) localInterface
                    : new ParcelableBodyHandler.Stub.Proxy(binder);
        }
        bodyHandlerEntry.a_4 = handler;
        return bodyHandlerEntry;
    }
}
