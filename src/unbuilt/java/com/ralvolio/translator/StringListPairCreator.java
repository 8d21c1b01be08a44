/*
 * Rebuilds zag objects from a Parcel laid out as a header-bounded run of tagged fields. Field id 1
 * holds a string list and id 2 holds a string. Other ids are skipped, and missing fields stay
 * null.
 */
package com.ralvolio.translator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class StringListPairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zag[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList<String> list = null;
        String string = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which select the field id.
            switch ((char) header) {
                case 1: {
                    int size = ParcelReader.readSize(parcel, header);
                    int position = parcel.dataPosition();
                    // A zero-size field 1 gives a null list, not an empty one, and nothing is read
                    // from it.
                    if (size == 0) {
                        list = null;
                        break;
                    }
                    list = parcel.createStringArrayList();
                    // Moves the position to the field's end as recorded by its size, so any bytes
                    // after the list are skipped.
                    parcel.setDataPosition(position + size);
                    break;
                }
                case 2: {
                    string = ParcelReader.readString(parcel, header);
                    break;
                }
                default: {
                    // Unknown ids are skipped using their header, so the following fields are
                    // still read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zag(list, string);
    }
}
