/*
 * Shows a confirm/cancel dialog with a custom layout, whose title text comes from the message
 * field. Callers set message and confirmlistener, then call showIn. The view is built in
 * onCreateView, which also makes the dialog ignore outside touches and gives it a title-less,
 * transparent window.
 */
package com.ralvolio.translator

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

class MessageDialogFragment : DialogFragment() {
    var confirmlistener: View.OnClickListener? = null
    var tv_title: TextView? = null
    var message: CharSequence? = null
    private var cancelable = true

    fun showIn(activity: AppCompatActivity) {
        // The dialog is shown without a fragment tag, so it cannot later be found by tag.
        show(activity.supportFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.vip_get_dialog_layout, container, false)
        // cancelable is cleared before it is used, so both setCanceledOnTouchOutside(cancelable)
        // calls pass false and an outside touch never closes the dialog.
        cancelable = false
        val dialog = dialog
        dialog?.setCanceledOnTouchOutside(cancelable)
        dialog?.setCanceledOnTouchOutside(false)
        // 去掉Dialog的标题
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(cancelable)
        tv_title = view.findViewById(R.id.tv_title)
        // A null or empty message leaves the layout's own title text in place.
        if (!message.isNullOrEmpty()) {
            tv_title?.text = message
        }
        // Cancel only closes the dialog (ViewClickDispatcher2 case 5); confirm closes it and runs
        // confirmlistener (ClickDispatcher case 5).
        val cancelview = view.findViewById<TextView>(R.id.tv_cancel)
        cancelview?.setOnClickListener(ViewClickDispatcher2(this, 5))
        val confirmView = view.findViewById<TextView>(R.id.tv_confirm)
        confirmView?.setOnClickListener(ClickDispatcher(this, 5))
        return view
    }

    companion object {
        const val CANCEL_FLAG = 0
    }
}
