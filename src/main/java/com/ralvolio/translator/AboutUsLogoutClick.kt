/*
 * Click handler that, whatever view was clicked, opens LogoutActivity from the held
 * AboutUsActivity with an explicit intent.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.setting.AboutUsActivity
import com.ralvolio.translator.module.setting.LogoutActivity

class AboutUsLogoutClick(
    private val activity: AboutUsActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, LogoutActivity::class.java))
    }
}
