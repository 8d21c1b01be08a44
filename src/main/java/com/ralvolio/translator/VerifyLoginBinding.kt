package com.ralvolio.translator

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R

/** The views of the login library's privacy confirm dialog (pl_dialog_verify_login_layout). */
class VerifyLoginBinding(
    private val rootView: FrameLayout,
    val confirmButton: AppCompatTextView,
    val cancelButton: AppCompatTextView,
    val protocolText: AppCompatTextView,
    val titleText: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Inflates the layout and requires four text views, checked in the order agree, cancel,
         * tvInfo, tvTitle; the first one missing is named in the exception.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VerifyLoginBinding {
            val root = inflater.inflate(R.layout.pl_dialog_verify_login_layout, parent, false)
            if (attachToParent) parent?.addView(root)
            var id = R.id.agree
            val agree = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
            if (agree != null) {
                id = R.id.cancel
                val cancel = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                if (cancel != null) {
                    id = R.id.tvInfo
                    val tvInfo = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                    if (tvInfo != null) {
                        id = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                        if (tvTitle != null) {
                            // The layout root must be a FrameLayout.
                            return VerifyLoginBinding(root as FrameLayout, agree, cancel, tvInfo, tvTitle)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
