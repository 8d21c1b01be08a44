/*
 * Parcelable creator that rebuilds a Scope from a header-bounded block of tagged fields in a
 * parcel, and makes Scope arrays of a given size.
 */
package com.ralvolio.translator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelReader.beginHeader(parcel);
        // These defaults of 0 and null stay in place when the matching field is missing from the
        // parcel.
        int startPos = 0;
        String name = null;
        while (parcel.dataPosition() < position) {
            int header = parcel.readInt();
            // The low 16 bits of each header pick the field: 1 is an int and 2 is a string. Any
            // other value is skipped, so extra fields do not stop reading.
            switch ((char) header) {
                case 1: {
                    startPos = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    name = ParcelReader.readString(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipUnknown(parcel, header);
                }
            }
        }
        // Closes the block at the end position that beginHeader returned, before the Scope is
        // built.
        ParcelReader.endHeader(parcel, position);
        return new Scope(startPos, name);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
