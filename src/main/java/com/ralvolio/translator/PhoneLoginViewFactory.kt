package com.ralvolio.translator

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag

/**
 * Runs one of three actions chosen by type. Each branch casts listener to the class it expects, so
 * a type that does not match the listener throws ClassCastException.
 */
class PhoneLoginViewFactory(
    private val listener: View.OnCreateContextMenuListener, private val type: Int
) : (() -> Any?) {

    override fun invoke(): Any? {
       return when (type) {
            0 -> {
                CoroutineLauncher.launch(
                    (listener as AutoRenewalFragment).lifecycleScope,
                    null,
                    0,
                    CancelSubscribeLambda(
                        listener
                    ),
                    3
                )
                // The cancel is only launched here, and this branch returns Unit at once.
                Unit
            }

            // This branch returns the inflated binding instead of Unit.
            1 -> getFangData(listener as PrivacyConfirmDialog)

            else -> {
                (listener as PlNoSmsFrag).binding?.rightIcon?.isSelected = true
                PhoneLoginHelper.mPlCallback?.onEvent("sms_login")
                Unit
            }
        }
    }
    /**
     * Inflates the layout with no parent and requires four text views, checked in the order agree,
     * cancel, tvInfo, tvTitle.
     */
    fun getFangData(dialog: PrivacyConfirmDialog): VerifyLoginBinding {
        val root = dialog.layoutInflater.inflate(R.layout.pl_dialog_verify_login_layout, null, false)
        // id of the view looked up last, reported when it is missing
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
        // id still holds the first view that was not found, so the message names that view.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
