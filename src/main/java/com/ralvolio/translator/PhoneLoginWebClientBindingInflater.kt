/*
 * Inflates the phone-login web client layout and builds a binding from its child views, throwing
 * when a required child is missing. Each lookup runs only if the one before it found its view. The
 * id variable always holds the id currently being looked up, so on failure it names the first view
 * that was absent.
 */
package com.ralvolio.translator

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.callaren.phonelogin.R
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class PhoneLoginWebClientBindingInflater(private val activity: PhoneLoginWebClientActivity) :
    () -> ProgressLayoutBinding {

    override fun invoke(): ProgressLayoutBinding {
        // Inflated with no parent and not attached, so the binding holds a detached view tree.
        val rootView: View = activity.layoutInflater.inflate(R.layout.activity_pl_web_client, null, false)
        var id = R.id.back
        val back = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
        if (back != null) {
            id = R.id.place_holder
            // The place holder must exist for the binding to be built, though the binding receives
            // only the other five views.
            val placeHolder = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
            if (placeHolder != null) {
                id = R.id.progress
                val progress = ViewBindings.findChildViewById<ProgressBar>(rootView, id)
                if (progress != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id)
                    if (toolbar != null) {
                        id = R.id.tv_web_title
                        val tvWebTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                        if (tvWebTitle != null) {
                            id = R.id.web_content
                            val webContent = ViewBindings.findChildViewById<FrameLayout>(rootView, id)
                            if (webContent != null) {
                                // The root cast needs the layout's top element to be a
                                // ConstraintLayout; otherwise a ClassCastException is thrown
                                // instead of the NullPointerException below.
                                return ProgressLayoutBinding(
                                    rootView as ConstraintLayout,
                                    back,
                                    progress,
                                    toolbar,
                                    tvWebTitle,
                                    webContent
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the toolbar was missing, id is
        // still R.id.toolbar, and getResourceName puts its full resource name in the message.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
