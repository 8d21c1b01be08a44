/*
 * Handles a tap on the read-aloud control of the collect/history result screen: it picks the
 * target text and code, then runs CollectResultAction when logged in, or starts one-key login
 * otherwise.
 */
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
        // Text and code come from the shared historyBean only when selectedIndex is -1; otherwise
        // both are passed on as null.
        if (CollectAndHistoryResultActivity.selectedIndex == -1) {
            dstTest = CollectAndHistoryResultActivity.historyBean?.dstContent
            dstCode = CollectAndHistoryResultActivity.historyBean?.dstCode
        }
        val handler = CollectResultAction(activity, dstCode, dstTest)
        if (UserManager.isLogin()) {
            handler.invoke()
        } else {
            // The login page's bottom button depends on Huawei pay support.
            NativeHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
            NativeHelper.oneKeyLogin(activity, AppLoginCallback(activity))
        }
    }
}
