/*
 * Rebuilds a zav from a Parcel laid out as a header followed by tagged fields. The header gives
 * the end position, and each field's header word picks which of five values to read until that
 * position is reached. Unknown field ids are skipped, so extra fields from the writer don't break
 * reading.
 */
package com.ralvolio.translator;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep these defaults: false, null and 0.
        boolean z = false;
        boolean z2 = false;
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    iBinder = ParcelReader.readBinder(parcel, readInt);
                    break;
                case 3:
                    connectionResult = ParcelReader.readParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    break;
                case 4:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset the header gave.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zav(i, iBinder, connectionResult, z, z2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed as zav[] so the array matches what createFromParcel returns.
        return new zav[i];
    }
}
