/*
 * Full-screen dialog fragment that shows a permission name and description from string resources
 * passed as arguments, and tells a caller-supplied callback once when it first starts.
 * Factory.newInstance packs the two resource ids into the arguments that onCreateDialog reads.
 * showIfNotShowing stores the callback and shows the dialog under a fixed tag.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class PermissionDecDialog : DialogFragment() {

    var nameView: AppCompatTextView? = null
    var descView: AppCompatTextView? = null
    /**
     * 回调
     */
    var callback: PermissionDecDialog.Callback? = null

    /**
     * 是否已经调用过回调
     */
    var callbackNotified: Boolean = false

    fun showIfNotShowing(manager: FragmentManager, callback: PermissionDecDialog.Callback?) {
        // After state is saved a FragmentManager refuses the commit that show performs, so the
        // call is dropped instead and the callback is not stored.
        if (manager.isStateSaved) {
            return
        }
        val dialog: Dialog? = getDialog()
        // A dialog already on screen keeps its existing callback.
        if (dialog != null && dialog.isShowing) {
            return
        }
        this.callback = callback
        show(manager, "PermissionDecDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme is changed.
        setStyle(0, 2131886370)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val contentView: Int = 2131492984
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(contentView)
        nameView = dialog.findViewById(2131296598)
        descView = dialog.findViewById(2131296597)
        // Without arguments both text views keep the layout's text.
        val bundle: Bundle? = getArguments()
        if (bundle != null) {
            nameView?.setText(getText(bundle.getInt("nameResId")))
            descView?.setText(getText(bundle.getInt("decResId")))
        }
        val window: Window? = dialog.getWindow()
        window?.setGravity(Gravity.CENTER)
        dialog.getWindow()?.getAttributes()?.let { params ->
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            // MATCH_PARENT in both directions plus these flags make the window cover the whole
            // screen.
            params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            dialog.getWindow()?.setAttributes(params)
        }
        dialog.getWindow()?.setWindowAnimations(2131886482)
        dialog.getWindow()?.setStatusBarColor(Color.WHITE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the dialog becomes visible, so the flag limits the callback
        // to the first start of this instance.
        if (!callbackNotified) {
            callback?.onDecided(this)
            callbackNotified = true
        }
    }

    object Factory {
        @JvmStatic
        fun newInstance(@StringRes nameResId: Int, @StringRes decResId: Int): PermissionDecDialog {
            val args = Bundle()
            args.putInt("nameResId", nameResId)
            args.putInt("decResId", decResId)
            val dialog = PermissionDecDialog()
            dialog.setArguments(args)
            return dialog
        }
    }

    interface Callback {
        fun onDecided(dialog: PermissionDecDialog)
    }

    companion object {
        const val DEFAULT_STYLE: Int = 0
    }
}
