/*
 * Click handler for the settings screen that starts AboutUsActivity with an explicit intent, using
 * the held SettingActivity as the context.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.setting.AboutUsActivity
import com.ralvolio.translator.module.setting.SettingActivity

class OpenAboutUsClickListener(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val context: Context? = activity
        if (context != null) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
