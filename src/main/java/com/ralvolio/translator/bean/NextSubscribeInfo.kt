/*
 * Carries the details of a scheduled subscription renewal and lets them travel in an Android
 * Parcel, writing and reading the four fields in the same fixed order.
 */
package com.ralvolio.translator.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description:预约续费详情
 */
data class NextSubscribeInfo(
    val body: String,
    val duration: Int,
    val durationUnit: String,
    val totalFee: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeInt(duration)
        parcel.writeString(durationUnit)
        parcel.writeInt(totalFee)
    }

    class Creator : Parcelable.Creator<NextSubscribeInfo> {
        /**
         * Reads the fields back in the order writeToParcel wrote them, so a null string read
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel): NextSubscribeInfo {
            return NextSubscribeInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NextSubscribeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextSubscribeInfo> = Creator()
    }
}
