/*
 * Sends a one-key login request through the given API with the shared app id and key, the
 * "android" label, the fixed value 7 and the request bean, and returns the API's result.
 */
package com.ralvolio.translator

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean

class OneKeyLoginInvoker(
    private val service: OneKeyLoginApi,
    private val bean: OneKeyLoginRequestBean
) {
    suspend operator fun invoke(): OneKeyLoginResultBean? {
        return service.login(
            PhoneLoginHelper.params.appId,
            PhoneLoginHelper.params.appKey,
            "android",
            7,
            bean
        )
    }
}
