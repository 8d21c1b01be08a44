// Stand-in for com.tools.pay.entity.PushMessage of the maker's billing/push library com.tools.pay: one notice
// of the message centre. Parcelable for getParcelable and Serializable for putSerializable, as the callers
// pass it both ways.
package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PushMessage(
    val id: String,
    val title: String?,
    val msg: String?,
    val noticeTime: String?,
    val isRead: Boolean
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(msg)
        dest.writeString(noticeTime)
        dest.writeInt(if (isRead) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushMessage> {
            override fun createFromParcel(source: Parcel): PushMessage = PushMessage(
                source.readString()!!, source.readString(), source.readString(), source.readString(),
                source.readInt() == 1
            )

            override fun newArray(size: Int): Array<PushMessage?> = arrayOfNulls(size)
        }
    }
}
