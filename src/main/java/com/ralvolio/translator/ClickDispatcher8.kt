/*
 * Routes clicks from several screens through one listener, choosing the action by kind and casting
 * target to the type that kind expects; a target of the wrong type throws ClassCastException.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.ralvolio.translator.module.setting.WebClientActivity
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import com.ralvolio.translator.widget.FloatBollView
import com.tools.pay.ui.SubInfoActivity

class ClickDispatcher8(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any kind without its own branch, including 1, falls to else and treats target as a
        // SubInfoActivity.
        when (kind) {
            0 -> {
                val fragment = target as SubFeatureFragment
                // Only logged-out users get an action here: a VIP sees a confirmation dialog
                // first, and anyone else goes straight to the login screen; nothing happens if the
                // fragment has no context.
                if (!UserManager.isLogin()) {
                    if (UserManager.isVip()) {
                        fragment.context?.let { context ->
                            ConfirmDialog(context, BannerOrLoginAction(fragment, 1)).show()
                        }
                    } else {
                        fragment.context?.let { context ->
                            context.startActivity(Intent(context, ALiLoginActivity::class.java))
                        }
                    }
                }
            }
            2 -> {
                PlVerifyInputFrag.handleClick(target as PlVerifyInputFrag, view)
            }
            3 -> {
                val activity = target as WebClientActivity
                activity.finish()
            }
            4 -> {
                val fragment = target as VoiceTranslationFragment
                // Any exception, including one from a null leftLanguage, is swallowed, and the
                // click then does nothing.
                try {
                    fragment.showHistoryDialog(fragment.leftLanguage!!.language, true)
                } catch (exception: Exception) {
                }
            }
            5 -> {
                val floatBoll = target as FloatBollView
                floatBoll.handleClick(view)
            }
            else -> {
                SubInfoActivity.handleClick(target as SubInfoActivity, view)
            }
        }
    }
}
