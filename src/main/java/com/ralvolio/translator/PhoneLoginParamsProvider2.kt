/*
 * Returns the config of the current phone-login params on each call.
 */
package com.ralvolio.translator

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * 读取手机号登录参数中的配置
 */
object PhoneLoginParamsProvider2 : Function0<Any?> {
    override fun invoke(): Any? {
        return PhoneLoginHelper.getParams().config
    }
}
