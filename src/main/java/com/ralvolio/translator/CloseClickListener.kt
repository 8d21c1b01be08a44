/*
 * Click callback that finishes the held notice-center activity whatever view was clicked.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.notice.NoticeCenterActivity

class CloseClickListener(
    private val activity: NoticeCenterActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
