/*
 * Shows a small centred, lightly dimmed dialog that loops a Lottie animation while visible.
 * onCreateDialog sets key handling, cancelability and window size; onViewCreated finds the
 * animation view and starts it, and onDestroy stops it. An optional back listener takes over the
 * back key.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieDialogFragment : DialogFragment(2131493078), DialogInterface.OnKeyListener {
    var lottieView: LottieAnimationView? = null
    /**
     * When set, back presses go to this listener instead of cancelling the dialog; see onKey.
     */
    var backListener: OnBackListener? = null
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is shown.
     */
    var removeDimFlag = false

    /**
     * Null-safe throughout: until onViewCreated assigns lottieView, neither branch does anything.
     * Starting rewinds progress to 0 and repeats without limit.
     */
    fun setAnimating(animating: Boolean) {
        if (animating) {
            lottieView?.progress = 0f
            lottieView?.repeatCount = LottieDrawable.INFINITE
            lottieView?.playAnimation()
        } else {
            lottieView?.pauseAnimation()
            lottieView?.cancelAnimation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_DEFAULT, R.style.LoadingDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog?.let {
            it.setOnKeyListener(this)
            // Falls back to true when the argument or the arguments bundle is missing; outside
            // touches never cancel.
            it.setCancelable(arguments?.getBoolean("isCancelable", true) ?: true)
            it.setCanceledOnTouchOutside(false)
            it.window?.setDimAmount(0.2f)
            if (removeDimFlag) {
                it.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            it.window?.setGravity(Gravity.CENTER)
            val params = it.window?.attributes
            params?.width = WindowManager.LayoutParams.WRAP_CONTENT
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.window?.setAttributes(params)

            val layout = it.findViewById<FrameLayout>(R.id.layout)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lottieView = view.findViewById<LottieAnimationView>(R.id.lottie)
        setAnimating(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        setAnimating(false)
    }

    override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
        // Both down and up events of a first back press are consumed, so the dialog is not
        // cancelled; held-key repeats, and every press when no listener is set, fall through to
        // default handling.
        return if (backListener != null && i == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            if (event?.action == KeyEvent.ACTION_UP) backListener?.onBack()
            true
        } else {
            false
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing the show after state is saved would throw, so the call is dropped.
        if (manager.isStateSaved) return
        if (dialog?.isShowing == true) return
        super.show(manager, tag)
        // Before onViewCreated runs, lottieView is null and this does nothing; onViewCreated then
        // starts the animation.
        setAnimating(true)
    }

    interface OnBackListener {
        fun onBack()
    }

    companion object {
        const val STYLE_DEFAULT: Int = 0
    }
}
