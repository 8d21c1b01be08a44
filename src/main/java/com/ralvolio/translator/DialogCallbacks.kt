package com.ralvolio.translator

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

/**
 * Tells that a permission was refused and offers the system settings. setName and setDesc may be
 * called after show(); the confirm button reports onConfirm, cancelling or the other button
 * onDismiss.
 */
class DialogCallbacks(context: Context) : Dialog(context) {

    interface DialogCallback {
        fun onConfirm()
        fun onDismiss()
    }

    var callback: DialogCallback? = null

    private var nameView: TextView? = null
    private var descView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_settings_layout)
        nameView = findViewById(R.id.permission_settings_name)
        descView = findViewById(R.id.permission_settings_desc)
        requireViewById<TextView>(R.id.permission_settings_confirm).setOnClickListener {
            dismiss()
            callback?.onConfirm()
        }
        requireViewById<TextView>(R.id.permission_settings_cancel).setOnClickListener {
            dismiss()
            callback?.onDismiss()
        }
        setOnCancelListener { callback?.onDismiss() }
    }

    fun setName(name: String) {
        nameView?.text = name
    }

    fun setDesc(desc: String) {
        descView?.text = desc
    }
}
