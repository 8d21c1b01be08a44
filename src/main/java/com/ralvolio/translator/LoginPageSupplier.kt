/*
 * Supplies a per-kind value for one of two login screens: for kind 0 it inflates the note-code
 * layout on a PlNoteLoginActivity and wraps it in a binding; for any other kind it returns the
 * "url" string extra of a PhoneLoginWebClientActivity's intent.
 */
package com.ralvolio.translator

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class LoginPageSupplier(private val activity: Activity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val view: View = (activity as PlNoteLoginActivity).layoutInflater
                .inflate(R.layout.activity_pl_note_code, null, false)
            val navHostId = R.id.pl_nav_host_fragment
            // A layout without the nav host fails fast, with the resource name in the message.
            val navHost = ViewBindings.findChildViewById<FragmentContainerView>(view, navHostId)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(navHostId)
                )
            val root = view as ConstraintLayout
            ActivityPlNoteCodeBinding(root, navHost, root)
        }
        else -> (activity as PhoneLoginWebClientActivity).intent.getStringExtra("url")
    }
}
