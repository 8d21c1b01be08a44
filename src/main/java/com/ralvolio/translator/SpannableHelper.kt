/*
 * checkedSpannable applies Kotlin's null check to str, naming it str2, then wraps str3 in a
 * SpannableString. putNewList stores a new empty list under key and returns it.
 */
package com.ralvolio.translator

import android.text.SpannableString
import kotlin.jvm.internal.Intrinsics

object SpannableHelper {

    @JvmStatic
    fun checkedSpannable(str: String?, str2: String, str3: String?): SpannableString {
        Intrinsics.checkNotNullExpressionValue(str, str2)
        return SpannableString(str3)
    }

    @JvmStatic
    fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }

}
