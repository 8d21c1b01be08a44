/*
 * Retrofit call adapter that wraps each call in a NetworkResultCall using the given handler. It
 * reports the stored type to Retrofit as the body type to convert.
 */
package com.ralvolio.translator

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class ResultCallAdapterFactory(
    private val responseType: Type,
    private val interceptor: ResultCallHandler,
) : CallAdapter<Type, Call<TranslationResult<Type>>> {
    override fun adapt(call: Call<Type>): Call<TranslationResult<Type>> {
        return NetworkResultCall(call, interceptor)
    }

    override fun responseType(): Type {
        return responseType
    }
}
