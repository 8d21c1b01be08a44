package com.ralvolio.translator

import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean

/**
 * Both calls take identical parameters and return a nullable result that callers must handle.
 */
interface OneKeyLoginApi {
    @iv0("/api/v1/user/login")
    suspend fun login(@zy0("pkg") pkg: String,@zy0("tk") tk: String,@zy0("os") os: String, @zy0("type")type: Int, @wd requestBean: OneKeyLoginRequestBean): OneKeyLoginResultBean?
    @iv0("/api/v1/user/send/login/sms")
    suspend fun sendLoginSms(@zy0("pkg") pkg: String,@zy0("tk") tk: String,@zy0("os") os: String, @zy0("type")type: Int, @wd requestBean: OneKeyLoginRequestBean): OneKeyLoginResultBean?
}
