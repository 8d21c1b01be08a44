/*
 * Holds one touch point of a gesture step: stroke ids, start and end markers and a screen
 * position, all written to a Parcel and read back in the same order. The two booleans share one
 * int in the Parcel, so the writer and the Parcel constructor must agree on bit 1 for start and
 * bit 2 for end.
 */
package com.ralvolio.translator.accessible.core.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AutoGestureDescription$TouchPoint implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<AutoGestureDescription$TouchPoint> CREATOR = new Parcelable.Creator<AutoGestureDescription$TouchPoint>() {
        @Override
        public final AutoGestureDescription$TouchPoint createFromParcel(Parcel parcel) {
            return new AutoGestureDescription$TouchPoint(parcel);
        }

        @Override
        public final AutoGestureDescription$TouchPoint[] newArray(int size) {
            return new AutoGestureDescription$TouchPoint[size];
        }
    };
    public int strokeId;
    public int continuedStrokeId;
    public boolean isStartOfPath;
    public boolean isEndOfPath;
    public float x;
    public float y;

    public AutoGestureDescription$TouchPoint(Parcel parcel) {
        super();
        this.strokeId = parcel.readInt();
        this.continuedStrokeId = parcel.readInt();
        // Decoding the packed flags: a value of 3 gives both start and end true, 2 gives only end,
        // 0 gives neither; other bits are ignored.
        int flags = parcel.readInt();
        this.isStartOfPath = (flags & 1) != 0;
        this.isEndOfPath = (flags & 2) != 0;
        this.x = parcel.readFloat();
        this.y = parcel.readFloat();
    }

    /**
     * Leaves every field at its default, zero ids, false markers and the origin, for callers to
     * fill in directly.
     */
    public AutoGestureDescription$TouchPoint() {
        super();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field order here must match the Parcel constructor: two ints, the packed flags, then x
        // and y.
        int touchPointFlags = 0;
        parcel.writeInt(this.strokeId);
        parcel.writeInt(this.continuedStrokeId);
        if(this.isStartOfPath) {
            touchPointFlags |= 1;
        }

        if(this.isEndOfPath) {
            touchPointFlags |= 2;
        }

        parcel.writeInt(touchPointFlags);
        parcel.writeFloat(this.x);
        parcel.writeFloat(this.y);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TouchPoint{");
        builder.append("mStrokeId=").append(this.strokeId);
        builder.append(", mContinuedStrokeId=").append(this.continuedStrokeId);
        builder.append(", mIsStartOfPath=").append(this.isStartOfPath);
        builder.append(", mIsEndOfPath=").append(this.isEndOfPath);
        builder.append(", mX=").append(this.x);
        builder.append(", mY=").append(this.y);
        builder.append('}');
        return builder.toString();
    }
}
