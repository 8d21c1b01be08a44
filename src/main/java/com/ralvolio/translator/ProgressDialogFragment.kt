/*
 * Non-cancellable progress dialog that shows a percentage both as text and as the position of a
 * Lottie animation. onCreateDialog sets the layout and looks up both views, so updateProgress has
 * no visible effect until the dialog has been created. Touches outside the dialog are ignored, so
 * it stays open until code dismisses it.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView

class ProgressDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {

    private var percentText: TextView? = null

    private var animationView: LottieAnimationView? = null

    fun updateProgress(percent: Int) {
        percentText?.text = percent.toString()
        // Maps the percentage onto the animation's 0–1 range with float division: 45 gives 0.45.
        // The value is passed on without clamping.
        animationView?.progress = percent / 100f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.KSTAD_Translucent_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.apply {
            setContentView(R.layout.document_download_dialog_layout)
            // Routes key events to onKey below.
            setOnKeyListener ( this@ProgressDialogFragment)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.also { window ->
                window.setDimAmount(0.6f)
                window.setGravity(Gravity.CENTER)
                // The 40 dp side padding on the decor view keeps the full-width window inset from
                // both screen edges.
                val padding = DensityUtils.dpToPx(40f)
                window.decorView.setPadding(padding, 0, padding, 0)
                window.attributes = window.attributes?.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            // The views stay null until this lookup runs, and updateProgress's safe calls skip
            // them until then.
            percentText = findViewById(R.id.ksad_interstitial_tag)
            animationView = findViewById(R.id.ksad_installTipsAppName)
        }
        return dialog
    }

    // Swallows every key, the back key included, so the dialog cannot be dismissed.
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }

    companion object {

        const val DEFAULT_STYLE: Int = STYLE_NORMAL

    }

}
