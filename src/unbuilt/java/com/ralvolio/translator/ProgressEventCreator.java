/*
 * Rebuilds a DefaultProgressEvent from a parcel by reading three int fields, a byte count and then
 * a byte array, in that fixed order.
 */
package com.ralvolio.translator;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.DefaultProgressEvent;

public final class ProgressEventCreator implements Parcelable.Creator<DefaultProgressEvent> {
    @Override
    public final DefaultProgressEvent createFromParcel(Parcel parcel) {
        DefaultProgressEvent event = new DefaultProgressEvent();
        // Any exception is swallowed, so the returned event holds only the fields read before the
        // failure.
        try {
            event.a_5 = parcel.readInt();
            event.b = parcel.readInt();
            event.c = parcel.readInt();
            // A count of zero or less leaves a_6 unset. readByteArray also requires the array
            // length stored in the parcel to equal n, or it throws.
            int n = parcel.readInt();
            if (n > 0) {
                byte[] bytes = new byte[n];
                parcel.readByteArray(bytes);
                event.a_6 = bytes;
            }
        } catch (Exception e) {
        }

        return event;
    }

    @Override
    public final DefaultProgressEvent[] newArray(int n) {
        return new DefaultProgressEvent[n];
    }
}
