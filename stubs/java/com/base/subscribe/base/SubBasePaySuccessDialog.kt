// Stand-in for the maker's subscription library com.base.subscribe: the dialog a paywall shows after a
// successful purchase. Subclasses give it their own view; the default view is the success text. Closing it
// closes the paywall's activity.
package com.base.subscribe.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R

open class SubBasePaySuccessDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_white_radius_16)
            setText(R.string.str_vip_pay_suc)
            setOnClickListener { dismiss() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }
}
