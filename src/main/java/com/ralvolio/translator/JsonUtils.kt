/*
 * One Gson instance serves every call; the TypeToken overload keeps generic arguments, such as a
 * list's element type, that a Class loses.
 */
package com.ralvolio.translator

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts beans to JSON and back with Gson.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun bean2Json(bean: Any?): String = gson.toJson(bean)

    @JvmStatic
    fun <T> json2Bean(json: String, cls: Class<T>): T = gson.fromJson(json, cls)

    @JvmStatic
    fun <T> json2Bean(json: String, typeToken: TypeToken<T>): T? = gson.fromJson(json, typeToken.type)
}
