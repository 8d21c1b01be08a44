/*
 * Click handler that finishes the activity hosting the complaint fragment, and does nothing while
 * the fragment has no activity.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.complaint.ComplaintFragment

/**
 * 点击退出
 */
class ComplaintCloseClickLambda(private val fragment: ComplaintFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.finish()
    }
}
