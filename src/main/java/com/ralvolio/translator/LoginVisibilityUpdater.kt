package com.ralvolio.translator

import android.view.View
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.setting.AboutUsActivity

class LoginVisibilityUpdater(private val activity: AboutUsActivity) {
    fun update() {
        val isLogin = UserManager.isLogin()
        // The binding may be null before views exist, and then nothing changes. Both views, the
        // logout entry among them, share one visibility.
        val binding = activity.binding
        binding?.loggedInView?.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding?.tvLogout?.visibility = if (isLogin) View.VISIBLE else View.GONE
    }
}
