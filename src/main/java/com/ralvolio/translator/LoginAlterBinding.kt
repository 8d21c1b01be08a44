package com.ralvolio.translator

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/** The views of the login alert dialog (dialog_login_alter): the agree and cancel buttons and the info text. */
class LoginAlterBinding(
    private val rootView: FrameLayout,
    val titleText: AppCompatTextView,
    val subtitleText: AppCompatTextView,
    val actionText: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
