/*
 * Builds the TranslatorFileApi client from the shared Retrofit instance the first time it is used,
 * then reuses it.
 */
package com.ralvolio.translator

object ApiServiceProvider {

    val apiService: TranslatorFileApi by lazy { RetrofitHolder.instance.retrofit.create(TranslatorFileApi::class.java) }
}
