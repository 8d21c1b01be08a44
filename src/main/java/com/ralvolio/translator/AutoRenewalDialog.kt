/*
 * Shows a dialog for turning off auto-renewal. Cancel dismisses it, while the confirm item hands
 * the dialog to mDisableAutoRenewalBlock, which decides whether to dismiss. The close icon is
 * loaded only if the layout has one.
 */
package com.ralvolio.translator

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

class AutoRenewalDialog : DialogFragment() {

    /**
     * Must be assigned before the confirm item is tapped, since invoking an unset lateinit throws.
     */
    lateinit var mDisableAutoRenewalBlock: (DialogFragment) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_disable_auto_renewal, container, false)

        // Removing the title and clearing the background let the inflated layout's own shape show.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        ViewClickBinder.bind(view.requireViewById(R.id.tv_cancel)) { dismiss() }

        ViewClickBinder.bind(view.requireViewById(R.id.tv_will_disable_auto_renewal)) {
            // The dialog itself is passed so the block can dismiss it.
            mDisableAutoRenewalBlock(this)
        }

        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        if (ivClose != null) {
            Glide.with(ivClose).load(R.drawable.ic_screen_close).into(ivClose)
        }

        return view
    }
}
