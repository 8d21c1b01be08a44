package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.ralvolio.translator.module.EditResultActivity
import com.ralvolio.translator.module.setting.SettingActivity

/**
 * kind decides which type target is cast to. A mismatched pair throws ClassCastException.
 */
class ClickRouter(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            3 -> (target as LoadingDialog3).dismiss()
            4 -> {
                // Copies the translated text of the shown result.
                val activity = target as EditResultActivity
                ClipboardUtils.copyText(activity, activity.translateBean?.target)
                ToastUtil.showToastResText(R.string.ssfyj_app_ts_copy_success)
            }
            6 -> {
                // The user card: without a login it opens the login screen, and the settings screen
                // toasts the login once it is back (SettingResumedCollector).
                val activity = target as SettingActivity
                if (!UserManager.isLogin()) {
                    activity.autoPlay = true
                    activity.startActivity(Intent(activity, ALiLoginActivity::class.java))
                }
            }
            else -> {
                // The dismiss callback runs before the dialog itself is dismissed.
                val dialog = target as LoginWarnDialog
                dialog.dismissCallback?.invoke()
                dialog.dismiss()
            }
        }
    }
}
