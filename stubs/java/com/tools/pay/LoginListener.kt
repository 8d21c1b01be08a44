// Stand-in for com.tools.pay.LoginListener of the maker's billing library com.tools.pay: how its sign-ins
// (Alipay, Huawei) report back. None of them can succeed here, so listeners only ever get onError.
package com.tools.pay

import com.tools.pay.entity.User

interface LoginListener {
    fun onStart()

    fun onSuccess(user: User?)

    fun onError(code: Int, messageInfo: String, message: String)
}
