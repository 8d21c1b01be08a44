package com.media.picker

import android.os.Parcel
import android.os.Parcelable

/**
 * What the media picker offers: handed to MediaPickerActivity in the extra "config" and read by
 * PickerFragment and its adapter.
 */
class PickerConfig() : Parcelable {
    var mediaType = 0

    /**
     * The most items that can be selected.
     */
    var maxCount = 3
    var isIsShowCamera = false

    /**
     * A tap on an item picks it and closes the picker; the select icons are hidden.
     */
    var isSingleSelection = false

    /**
     * Columns of the media grid.
     */
    var spanCount = 3

    private constructor(parcel: Parcel) : this() {
        mediaType = parcel.readInt()
        maxCount = parcel.readInt()
        isIsShowCamera = parcel.readInt() != 0
        isSingleSelection = parcel.readInt() != 0
        spanCount = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mediaType)
        dest.writeInt(maxCount)
        dest.writeInt(if (isIsShowCamera) 1 else 0)
        dest.writeInt(if (isSingleSelection) 1 else 0)
        dest.writeInt(spanCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickerConfig> {
            override fun createFromParcel(parcel: Parcel): PickerConfig = PickerConfig(parcel)

            override fun newArray(size: Int): Array<PickerConfig?> = arrayOfNulls(size)
        }
    }
}
