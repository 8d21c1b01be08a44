/*
 * Builds and shows a non-cancelable dialog from dialog_confirm each time show() runs. The confirm
 * and cancel buttons each dismiss the dialog first and then tell listener; confirm also runs
 * onConfirmListener. hostContext must be set by a constructor or by show(context) before show()
 * runs.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/**
 * A two-button confirm dialog. Without a content it asks for consent to the user agreement and
 * privacy policy, as the splash screen does on the first start.
 */
class ConfirmDialog() {

    interface ConfirmListener {
        fun onAgree()

        fun onDecline()
    }

    /**
     * If neither a context constructor nor show(context) has set this, show() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hostContext: Context
    var content: String? = null
    var contentView: TextView? = null
    var listener: ConfirmListener? = null
    var onConfirmListener: (() -> Unit)? = null
    private var dialog: Dialog? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    constructor(context: Context) : this() {
        hostContext = context
    }

    constructor(context: Context, onConfirm: () -> Unit) : this(context) {
        onConfirmListener = onConfirm
    }

    fun show(context: Context) {
        hostContext = context
        show()
    }

    fun show() {
        // Each call makes a new Dialog and replaces the one held in dialog without dismissing it,
        // so dismiss() reaches only the latest dialog.
        val dialog = Dialog(hostContext, R.style.CustomDialog)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.setCancelable(false)
        val text = dialog.findViewById<TextView>(R.id.content)!!
        // A null content falls back to the privacy consent text.
        text.text = content ?: hostContext.getString(R.string.ssfyj_app_ts_privacy_content)
        contentView = text
        dialog.findViewById<TextView>(R.id.confirm)!!.setOnClickListener {
            dismiss()
            listener?.onAgree()
            onConfirmListener?.invoke()
        }
        dialog.findViewById<TextView>(R.id.cancel)!!.setOnClickListener {
            dismiss()
            listener?.onDecline()
        }
        this.dialog = dialog
        dialog.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
