/*
 * Handles a login-screen action chosen by type. Type 0 closes the activity with no transition
 * animation and returns Unit. Any other type inflates the no-SMS layout and returns a
 * PlNoSmsBinding built from it.
 */
package com.ralvolio.translator

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity

class NoSmsLayoutAction(
    private val activity: PlNoteLoginActivity,
    private val type: Int
) : (() -> Any) {

    override fun invoke(): Any {
        return with(activity) {
            if (type == 0) {
                finish()
                // Passing 0 for both animations turns off the exit transition.
                activity.overridePendingTransition(0, 0)
            } else {
                // The layout is inflated without a parent, so the view is not attached to
                // anything, and its layout params from XML are not applied.
                val view: View = layoutInflater.inflate(R.layout.pl_activity_no_sms, null, false)
                val navHostId = R.id.pl_nav_host_fragment
                // If the nav host view is missing, this throws NullPointerException and names the
                // missing ID through its resource name.
                val navHost = ViewBindings.findChildViewById<FragmentContainerView>(view, navHostId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(navHostId)
                    )
                val root = view as ConstraintLayout
                // The root ConstraintLayout is passed twice, as the root and as a layout field,
                // with the nav host between them.
                PlNoSmsBinding(root, navHost, root)
            }
        }
    }
}
