package com.ralvolio.translator

import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.PaySdk

/**
 * 支付宝登录的 lambda 封装类。
 *
 * 勾选页面中的复选框后，调用 [PaySdk.loginAlipay] 发起支付宝登录流程，
 * 登录结果通过 [PreviewEvent] 回调返回。
 *
 * @param activity 支付宝登录 Activity 实例，用于获取布局组件和启动登录流程
 */
class AliLoginLambda(
    private val activity: ALiLoginActivity
) : Function0<Unit> {
    /**
     * The box is ticked before login is called, so it shows checked whenever login starts from
     * here.
     */
    override fun invoke() {
        // 勾选复选框
        activity.getBinding().checkBox.isChecked = true
        AppLog2.log("ALiLoginActivity", "call login method")
        // 调用支付宝登录接口
        PaySdk.loginAlipay(activity, PreviewEvent(activity))
    }
}
