/*
 * Retrofit service for visitor info, contact-us info and raw streaming downloads.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.ContactUsInfoBean
import com.ralvolio.translator.bean.TranslatorVipWrapper
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

interface TranslatorApi {
    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path in the base URL.
     */
    @Headers("MyNewBaseUrlName:xdplt")
    @GET("user/visitor")
    suspend fun fetchVisitor(): TranslatorVipWrapper<String>

    @Headers("MyNewBaseUrlName:xdplt")
    @GET("/contact_us/info")
    suspend fun fetchContactUsInfo(): TranslationResult<TranslatorVipWrapper<ContactUsInfoBean>>

    /**
     * The full URL replaces the base URL, and the body is streamed rather than buffered, so the
     * caller must read and close it.
     */
    @GET
    @Streaming
    suspend fun fetchByUrl(@Url url: String): ResponseBody
}
