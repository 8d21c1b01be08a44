package com.ralvolio.translator

import com.ralvolio.translator.bean.ContactUsInfoBean
import com.ralvolio.translator.bean.TranslatorVipWrapper
import okhttp3.ResponseBody

interface TranslatorApi {
    @q80("MyNewBaseUrlName:xdplt")
    @i50("user/visitor")
    suspend fun fetchVisitor(): TranslatorVipWrapper<String>

    /**
     * This result is wrapped in TranslationResult, so failures reach callers as values instead of
     * being thrown.
     */
    @q80("MyNewBaseUrlName:xdplt")
    @i50("/contact_us/info")
    suspend fun fetchContactUsInfo(): TranslationResult<TranslatorVipWrapper<ContactUsInfoBean>>

    @i50
    @nc1
    suspend fun fetchByUrl(@sj1 url: String): ResponseBody
}
