/*
 * Creates the TranslatorApi Retrofit service once, on first access to serviceLazy.
 */
package com.ralvolio.translator

object LazyServiceHolder {
    internal val serviceLazy = lazy {
        RetrofitHolder.instance.retrofit.create(TranslatorApi::class.java)
    }
}
