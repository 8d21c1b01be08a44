package com.ralvolio.translator

import android.content.Context
import androidx.annotation.StringRes

/**
 * Holds the application context (ContextProvider sets it before Application.onCreate) and reads
 * string resources through it.
 */
object AppContextHolder {

    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun hasContext(): Boolean = ::context.isInitialized

    @JvmStatic
    fun getString(@StringRes resId: Int): String = context.getString(resId)

    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)
}
