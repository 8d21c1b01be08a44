package com.ralvolio.translator

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory2(private val outInterceptor: ResultCallHandler) : CallAdapter.Factory() {
    override fun get(
        returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Only Call<TranslationResult<T>> (what a suspend function returning TranslationResult<T>
        // asks for) is handled. Returning null lets Retrofit try the next factory.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != TranslationResult::class.java) {
            return null
        }
        // T from Call<TranslationResult<T>> is passed on to the adapter.
        val innerResultType = getParameterUpperBound(0, resultType as ParameterizedType)
        return ResultCallAdapterFactory(innerResultType, outInterceptor)
    }
}
