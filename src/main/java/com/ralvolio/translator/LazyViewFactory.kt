/*
 * Creates one object on demand from the type code given at construction. Code 0 gives a
 * LoadingDialog2 on a SingleProductFragment's activity, 1 gives a WebView for a
 * PhoneLoginWebClientActivity, and any other value inflates the login warning layout into a
 * LoginWarnDialogBinding. Each branch casts owner to the type it expects, so a mismatched pair
 * throws ClassCastException.
 */
package com.ralvolio.translator

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class LazyViewFactory(private val owner: View.OnCreateContextMenuListener, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                return LoadingDialog2((owner as SingleProductFragment).requireActivity())
            }

            1 -> {
                return WebView(owner as PhoneLoginWebClientActivity)
            }

            else -> {
                val view = (owner as LoginWarnDialog).layoutInflater
                    .inflate(R.layout.dialog_login_warn_layout, null, false)
                // Id of the view being looked up, reported if it is missing
                var missingId = R.id.agree
                // missingId is updated before each lookup, so a missing view leaves the run block
                // and the throw below names that view's id.
                run {
                    val agree = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    missingId = R.id.cancel
                    val cancel = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    missingId = R.id.tvLoginDialogInfo
                    val info = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    return LoginWarnDialogBinding(view as FrameLayout, agree, cancel, info)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }

    }

}
