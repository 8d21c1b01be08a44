package com.ralvolio.translator.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A result handed to EditResultActivity: the recognised text (source), its translation (target)
 * and the target language code used to read it aloud.
 */
class TranslateShowBean(val source: String?, val target: String?, val code: String?) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(target)
        dest.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TranslateShowBean> {
            override fun createFromParcel(parcel: Parcel): TranslateShowBean = TranslateShowBean(parcel)

            override fun newArray(size: Int): Array<TranslateShowBean?> = arrayOfNulls(size)
        }
    }
}
