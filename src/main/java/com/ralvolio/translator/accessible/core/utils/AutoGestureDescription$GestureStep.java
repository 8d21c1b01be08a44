/*
 * Carries one step of a gesture through an Android Parcel: a timestamp plus an array of touch
 * points. The Parcel constructor and writeToParcel must stay mirror images, writing the long first
 * and then the point array, and CREATOR is what the platform uses to rebuild single steps and step
 * arrays.
 */
package com.ralvolio.translator.accessible.core.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AutoGestureDescription$GestureStep implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<AutoGestureDescription$GestureStep> CREATOR = new Parcelable.Creator<AutoGestureDescription$GestureStep>() {
        @Override
        public final AutoGestureDescription$GestureStep createFromParcel(Parcel parcel) {
            return new AutoGestureDescription$GestureStep(parcel);
        }

        @Override
        public final AutoGestureDescription$GestureStep[] newArray(int size) {
            return new AutoGestureDescription$GestureStep[size];
        }
    };
    public final long timeMs;
    public final int numTouchPoints;
    public final AutoGestureDescription$TouchPoint[] touchPoints;

    public AutoGestureDescription$GestureStep(Parcel parcel) {
        super();
        this.timeMs = parcel.readLong();
        // Elements are rebuilt with the touch point class's loader; a null array read back gives
        // zero points, and any element of another type fails the cast below.
        Parcelable[] touchers = parcel.readParcelableArray(AutoGestureDescription$TouchPoint.class.getClassLoader());
        this.numTouchPoints = ((touchers) == null) ? 0 : ((touchers).length);
        this.touchPoints = new AutoGestureDescription$TouchPoint[this.numTouchPoints];
        for(int i = 0; i < this.numTouchPoints; ++i) {
            this.touchPoints[i] = (AutoGestureDescription$TouchPoint)(touchers)[i];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.timeMs);
        parcel.writeParcelableArray(this.touchPoints, flags);
    }
}
