package com.ralvolio.translator

import com.ralvolio.translator.bean.LanguagesBean
import com.ralvolio.translator.bean.TextTranslatorListRequestBody
import com.ralvolio.translator.bean.TextTranslatorRequestBody
import com.ralvolio.translator.bean.TranslatorResultBean
import com.ralvolio.translator.bean.TranslatorWrapper

interface TranslatorApi2 {

    /**
     * The nullable target is sent as the "target" query parameter.
     */
    @GetRequest("/google/translate/languages")
    suspend fun getLanguages(@QueryParam("target") target: String?): TranslationResult<TranslatorWrapper<LanguagesBean?>?>

    @PostRequest("/google/translate/v2")
    suspend fun translate(@ParameterMarker body: TextTranslatorRequestBody?): TranslationResult<TranslatorWrapper<TranslatorResultBean?>?>

    /**
     * listKeys decodes the same result type as translate, so changing TranslatorResultBean affects
     * both.
     */
    @PostRequest("/google/translate/keys")
    suspend fun listKeys(@ParameterMarker body: TextTranslatorListRequestBody?): TranslationResult<TranslatorWrapper<TranslatorResultBean?>?>
}
