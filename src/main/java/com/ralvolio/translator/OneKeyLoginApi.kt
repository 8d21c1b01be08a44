/*
 * Declares two Retrofit POST calls, one for login and one for sending a login SMS; both send pkg,
 * tk, os and type as headers with the request bean as the body. Both are suspend functions, and
 * each may return null.
 */
package com.ralvolio.translator

import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OneKeyLoginApi {
    @POST("/api/v1/user/login")
    suspend fun login(@Header("pkg") pkg: String, @Header("tk") tk: String, @Header("os") os: String, @Header("type") type: Int, @Body requestBean: OneKeyLoginRequestBean): OneKeyLoginResultBean?
    @POST("/api/v1/user/send/login/sms")
    suspend fun sendLoginSms(@Header("pkg") pkg: String, @Header("tk") tk: String, @Header("os") os: String, @Header("type") type: Int, @Body requestBean: OneKeyLoginRequestBean): OneKeyLoginResultBean?
}
