/*
 * Holds the dialog's root frame and three text views as typed properties; getRoot hands back the
 * frame given to the constructor.
 */
package com.ralvolio.translator

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/** The views AccountBindDialog uses from dialog_acc_bind_layout. */
class DialogAccBindBinding(
    private val rootView: FrameLayout,
    val bindBody: AppCompatTextView,
    val bindCancel: AppCompatTextView,
    val toBind: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
