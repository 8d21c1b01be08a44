package com.ralvolio.translator

import android.view.View
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity

/**
 * 收藏/历史翻译结果页的朗读点击动作：已登录时直接朗读译文，否则先登录。
 */
class CollectResultTtsClickAction(private val activity: CollectAndHistoryResultActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        var dstTest: String? = null
        var dstCode: String? = null
        // Text and language are read only when index is -1; otherwise both stay null.
        if (WebNavigator.index == -1) {
            dstTest = WebNavigator.current?.dstContent
            dstCode = WebNavigator.current?.dstCode
        }
        val handler = CollectResultAction(activity, dstTest, dstCode)
        if (UserManager.isLogin()) {
            handler.invoke()
        } else {
            // Huawei pay support is set on the login helper before login starts.
            LoginHelper.setSupportHuaweiPay(PaySdkManager.isSupportHuaweiPay())
            LoginHelper.login(activity, LoginCallback2(activity))
        }
    }
}
