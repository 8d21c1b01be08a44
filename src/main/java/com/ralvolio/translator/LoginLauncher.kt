/*
 * Opens the phone login screen from a given activity, passing the open type and setting the
 * is_show_ali_login extra to false.
 */
package com.ralvolio.translator

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.page.PlNoteLoginActivity

/**
 * 登录页跳转
 */
object LoginLauncher {
    fun openLogin(activity: Activity?, openType: String = "dire_open") {
        // A null activity makes the call do nothing.
        activity?.run {
            val intent = Intent(this, PlNoteLoginActivity::class.java)
            intent.putExtra("is_show_ali_login", false)
            //传入open_type
            intent.putExtra("open_type", openType)
            startActivity(intent)
        }
    }
}
