package com.ralvolio.translator

import java.lang.reflect.Type

class ResultCallAdapterFactory(
    private val responseType: Type,
    private val interceptor: NetworkResultInterceptor,
) : cf<Type, bf<TranslationResult<Type>>> {
    /**
     * Every call is wrapped so its response passes through the interceptor as a TranslationResult.
     */
    override fun a(call: ft0<Type>): bf<TranslationResult<Type>> {
        return NetworkResultCall(call, interceptor)
    }

    override fun b(): Type {
        return responseType
    }
}
