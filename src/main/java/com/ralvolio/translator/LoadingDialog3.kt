/*
 * A dialog that cannot be cancelled and shows dialog_warn_layout through data binding. onCreate
 * inflates and binds the layout, then routes the button click to ClickRouter with code 3. show()
 * guards against a host activity that is finishing or destroyed, and against a stale window token,
 * instead of crashing.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil

/**
 * loading组件
 */
class LoadingDialog3(context: Context) : Dialog(context, R.style.CustomDialog) {
    var binding: DualTextBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        var view: View
        super.onCreate(savedInstanceState)
        view = layoutInflater.inflate(R.layout.dialog_warn_layout, null)
        binding = DataBindingUtil.bind(view)
        // If binding returns null, the raw inflated view is used, so setContentView always
        // receives a view.
        view = if (this.binding == null) view else this.binding!!.root
        setContentView(view)
        // Neither outside touches nor the back key dismiss it, so it stays up until code dismisses
        // it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding?.buttonText?.setOnClickListener(ClickRouter(this, 3))
    }

    override fun show() {
        if (context as? Activity != null) {
            val activity = context as Activity
            // Showing a dialog for a finishing or destroyed activity would fail, so the call
            // returns quietly.
            if (activity.isFinishing || activity.isDestroyed) return
        }
        // A BadTokenException, raised when the window token is no longer valid, is swallowed and
        // the dialog simply stays hidden.
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

}
