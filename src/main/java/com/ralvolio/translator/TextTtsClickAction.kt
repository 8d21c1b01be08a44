/*
 * Handles a click in the text translation fragment. Once the binding and its confirmText view both
 * exist, it runs a ResultTextCallback on that view for a logged-in user; otherwise it starts
 * one-key login with an AppLoginCallback.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import com.ralvolio.translator.module.text.ResultTextCallback

class TextTtsClickAction(val fragment: HomeTextTranslationFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val flag = HomeTextTranslationFragment.defaultIndex
        val binding = fragment.binding
        // The click does nothing while the view binding or confirmText is null.
        if (binding != null) {
            val textView = binding.confirmText
            if (textView != null) {
                val activity = fragment.requireActivity()
                val ttsCallback: () -> Unit = ResultTextCallback(fragment, textView)
                if (!UserManager.isLogin()) {
                    // Passes the Huawei pay support flag to showBottomButton before login starts.
                    NativeHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
                    NativeHelper.oneKeyLogin(activity, AppLoginCallback(activity))
                } else {
                    ttsCallback.invoke()
                }
            }
        }
    }
}
