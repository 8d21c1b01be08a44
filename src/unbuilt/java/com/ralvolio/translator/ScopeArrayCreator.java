/*
 * Rebuilds zax objects from a Parcel laid out as a header-bounded run of tagged fields. Field ids
 * 1 to 3 hold ints and id 4 holds a Scope array. Other ids are skipped.
 */
package com.ralvolio.translator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zax;

public final class ScopeArrayCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zax[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Scope[] scopes = null;
        // A field missing from the parcel keeps its default here: 0 for the ints, null for scopes.
        int fieldOne = 0;
        int fieldThree = 0;
        int fieldTwo = 0;
        // Reads fields until the data position reaches the end offset returned by readHeader, in
        // whatever order they appear.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id. For example, a
            // header of 0x00040004 selects case 4.
            switch(((char)header)) {
                case 1: {
                    fieldOne = ParcelReader.readIntField(parcel, header);
                    break;
                }
                case 2: {
                    fieldTwo = ParcelReader.readIntField(parcel, header);
                    break;
                }
                case 3: {
                    fieldThree = ParcelReader.readIntField(parcel, header);
                    break;
                }
                case 4: {
                    scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                    break;
                }
                default: {
                    // Unknown ids are skipped using their header, so the loop can reach the fields
                    // that follow.
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        ParcelReader.finishHeader(parcel, end);
        // The ints are passed in field-id order 1, 2, 3, then the scopes.
        return new zax(fieldOne, fieldTwo, fieldThree, scopes);
    }
}
