package com.ralvolio.translator

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the login library's dialog_login_warn_layout, built by LazyViewFactory for
 * LoginWarnDialog: the agree button (confirmButton), the cancel button and the agreement text.
 */
class LoginWarnDialogBinding(
    private val rootView: FrameLayout,
    @JvmField val confirmButton: AppCompatTextView,
    @JvmField val cancelButton: AppCompatTextView,
    @JvmField val dealText: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
