/*
 * Rebuilds a zzq from a Parcel. It reads a header giving the end position, then reads tagged
 * fields until that end: tag 1 a boolean, 2 a string, 3 an int, and any other tag is skipped.
 * Fields missing from the parcel keep null, 0 and false.
 */
package com.ralvolio.translator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzq;

/**
 * 序列化类 zzq
 */
public final class ZzqCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readPosition = ParcelReader.readHeader(parcel);
        String account = null;
        int apiKey = 0;
        boolean status = false;

        while (parcel.dataPosition() < readPosition) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field id, while the full
            // header still goes to each reader.
            switch ((char) header) {
                case 1:
                    status = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    account = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    apiKey = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels carrying extra
                    // fields still read.
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, readPosition);
        // The constructor takes int, string, boolean, an order that differs from the tag order
        // above.
        return new zzq(apiKey, account, status);
    }

    @Override
    public final Object[] newArray(int i) {
        // Parcelable.Creator needs this to allocate a typed zzq array of the given size when
        // unmarshalling arrays.
        return new zzq[i];
    }
}
