/*
 * Loading dialog showing a Lottie animation, with a close button that appears only when built as
 * cancelable; touches outside it do not dismiss it. show() skips activities that are finishing or
 * destroyed, and it drops a BadTokenException.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.airbnb.lottie.LottieAnimationView

class LoadingDialog(context: Context, private val cancelable: Boolean) :
    Dialog(context, R.style.loading_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)

        //设置中心view
        setContentView(R.layout.loading_dialog_layout)
        val lottieAnimationView = findViewById<LottieAnimationView?>(R.id.lottie_anim)
        val btnClose = findViewById<View>(R.id.btn_close)!!
        btnClose.visibility = if (cancelable) View.VISIBLE else View.GONE
        btnClose.setOnClickListener { dismiss() }
    }

    override fun show() {
        val activity = context
        if (activity is Activity) {
            // A finishing or destroyed activity has no usable window to attach the dialog to.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        // The window token can still be invalid at this point, so a failed show is dropped and the
        // dialog stays hidden.
        try {
            super.show()
        } catch (ignored: WindowManager.BadTokenException) {
        }
    }

}
