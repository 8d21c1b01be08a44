/*
 * Rebuilds a zzs object from a Parcel by reading an object header that gives the end position,
 * then walking tagged fields until that point. Ids 1 to 4 fill a string, a binder and two flags,
 * in the order the constructor takes them; any other id is skipped, so extra fields do not stop
 * the read.
 */
package com.ralvolio.translator;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzs;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Array of length i whose slots all start null, typed zzs[] to match the created objects.
        return new zzs[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: null string, false flags and null
        // binder.
        String str = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is held in the low 16 bits of the header
            switch ((char) header) {
                case 1:
                    str = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    iBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs before construction, so the read position is checked against end before any zzs is
        // built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzs(str, iBinder, firstFlag, secondFlag);
    }
}
