/*
 * Rebuilds a FavaDiagnosticsEntity from a Parcel. It reads a header that gives the object's end
 * position, then walks tagged fields until the parcel reaches that position. Field ids 1 and 3 are
 * read as ints, id 2 as a string, and any other id is skipped. A field absent from the parcel
 * keeps its default of 0 or null.
 */
package com.ralvolio.translator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator
    implements Parcelable.Creator {
    //region 成员方法

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String linkedDeviceId = null;
        int gmsVersionCode = 0;
        int bitField0_ = 0;

        while (parcel.dataPosition() < validateObjectHeader) {
            int junk = parcel.readInt();
            // The char cast keeps only the low 16 bits of the field header as the id, so
            // 0x00040001 selects case 1; the full header is still passed to the reader.
            switch (((char) junk)) {
                case 1: {
                    gmsVersionCode = ParcelReader.readIntField(parcel, junk);
                    break;
                }
                case 2: {
                    linkedDeviceId = ParcelReader.readStringField(parcel, junk);
                    break;
                }
                case 3: {
                    bitField0_ = ParcelReader.readIntField(parcel, junk);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, junk);
                }
            }
        }

        ParcelReader.finishHeader(parcel, validateObjectHeader);
        // Arguments follow field ids 1, 3, 2 rather than the order of the fields in the parcel.
        return new FavaDiagnosticsEntity(gmsVersionCode, bitField0_, linkedDeviceId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }

    //endregion
}
