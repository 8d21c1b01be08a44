/*
 * Single shared click handler that starts the VIP notices activity from the clicked view's
 * context.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.vip.notice.VipNoticesActivity

object OpenNoticesClickListener: (View)-> Unit {
    override fun invoke(view: View) {
        view.context?.run {
            startActivity(Intent(this, VipNoticesActivity::class.java))
        }
    }
}
