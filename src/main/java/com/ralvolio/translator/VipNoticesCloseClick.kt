/*
 * Click handler that finishes the given VipNoticesActivity, whichever view was clicked.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.vip.notice.VipNoticesActivity

class VipNoticesCloseClick(val activity: VipNoticesActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
