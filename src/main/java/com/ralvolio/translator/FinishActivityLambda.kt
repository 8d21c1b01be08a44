/*
 * A View click callback that ignores the clicked view and finishes the given MsgDetailActivity.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.notice.detail.MsgDetailActivity

class FinishActivityLambda(
    private val activity: MsgDetailActivity
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        activity.finish()
    }
}
