/*
 * On click, runs a SourceTextChangedCallback for the fragment's search input when the user is
 * logged in. Otherwise it sets the login bottom button from Huawei Pay support and starts one-key
 * login with an AppLoginCallback for the host activity.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import com.ralvolio.translator.module.text.SourceTextChangedCallback

class TextTtsClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.binding?.let {
            // Nothing happens when the binding or its searchInput is null.
            val input = it.searchInput ?: return
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val container = fragment.requireActivity()
            val block = SourceTextChangedCallback(input, fragment)
            if (UserManager.isLogin()) block.invoke()
            else {
                NativeHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
                NativeHelper.oneKeyLogin(
                    container,
                    AppLoginCallback(container)
                )
            }
        }
    }
}
