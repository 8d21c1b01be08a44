/*
 * Retrofit suspend endpoints for a translation backend: fetching supported languages for a target,
 * translating a request body, and posting a list request to the keys path. Each must be called
 * from a coroutine and returns its body wrapped in TranslationResult and TranslatorWrapper.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.LanguagesBean
import com.ralvolio.translator.bean.TextTranslatorListRequestBody
import com.ralvolio.translator.bean.TextTranslatorRequestBody
import com.ralvolio.translator.bean.TranslatorResultBean
import com.ralvolio.translator.bean.TranslatorWrapper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TranslatorApi2 {

    @GET("/google/translate/languages")
    suspend fun getLanguages(@Query("target") target: String?): TranslationResult<TranslatorWrapper<LanguagesBean?>?>

    @POST("/google/translate/v2")
    suspend fun translate(@Body body: TextTranslatorRequestBody?): TranslationResult<TranslatorWrapper<TranslatorResultBean?>?>

    @POST("/google/translate/keys")
    suspend fun listKeys(@Body body: TextTranslatorListRequestBody?): TranslationResult<TranslatorWrapper<TranslatorResultBean?>?>
}
