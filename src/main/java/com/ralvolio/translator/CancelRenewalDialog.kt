/*
 * A dialog about cancelling auto-renewal that cannot be cancelled by back press or outside touch,
 * and whose colors and backgrounds come from the style in
 * RenewalManagerActivity.cancelRenewalDialogTheme. onCreate reads those attributes into the
 * fields, falls back to defaults for any that are missing, then applies the results to the views
 * and wires the two text buttons. show() refuses to display over a finishing or destroyed
 * activity.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.R
import com.base.subscribe.module.renewal.RenewalManagerActivity

class CancelRenewalDialog(
    ctx: Context,
    onConfirm: () -> Unit
) : Dialog(ctx, R.style.AppDialog) {

    @JvmField
    val context: Context = ctx
    val onConfirm: () -> Unit = onConfirm
    /**
     * These fields reach the views only inside onCreate, so changing them after the dialog is
     * created has no visible effect, and values set earlier are overwritten whenever the theme
     * yields attributes.
     */
    var topBackground: Drawable? = null
    var buttonBackground: Drawable? = null
    var contentColor = Color.BLACK
    var buttonTextColor = Color.BLACK
    var bottomTextColor = Color.BLACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_auto_renewal_layout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // A missing drawable falls back to a solid blue ColorDrawable, and a missing color falls
        // back to black, except button text, which falls back to white.
        val theme = getContext()?.theme
        val typedArray = theme?.obtainStyledAttributes(
            RenewalManagerActivity.cancelRenewalDialogTheme,
            R.styleable.CancelRenewalDialog
        )
        if (typedArray != null) {
            topBackground = typedArray.getDrawable(
                R.styleable.CancelRenewalDialog_topBackground
            ) ?: ColorDrawable(Color.BLUE)
            contentColor = typedArray.getColor(
                R.styleable.CancelRenewalDialog_contentColor,
                Color.BLACK
            )
            buttonBackground = typedArray.getDrawable(
                R.styleable.CancelRenewalDialog_buttonBackground
            ) ?: ColorDrawable(Color.BLUE)
            buttonTextColor = typedArray.getColor(
                R.styleable.CancelRenewalDialog_buttonTextColor,
                Color.WHITE
            )
            bottomTextColor = typedArray.getColor(
                R.styleable.CancelRenewalDialog_bottomTextColor,
                Color.BLACK
            )
        }
        // Recycling comes only after every attribute has been read into the fields.
        typedArray?.recycle()

        val topIV = requireViewById<AppCompatImageView>(R.id.top_background)
        topIV.setImageDrawable(topBackground)

        val contentTV = requireViewById<AppCompatTextView>(R.id.tv_content)
        contentTV.setTextColor(contentColor)

        val cancelTV = requireViewById<AppCompatTextView>(R.id.cancel)
        cancelTV.background = buttonBackground
        cancelTV.setTextColor(buttonTextColor)
        cancelTV.setOnClickListener(ClickDispatcher(this, 1))

        val bottomTV = requireViewById<AppCompatTextView>(R.id.renewal_cancel)
        bottomTV.setTextColor(bottomTextColor)
        bottomTV.setOnClickListener {
            // Cancelling the auto-renewal runs onConfirm, then the dialog closes.
            onConfirm()
            dismiss()
        }
    }

    /**
     * Skips showing when the context is an activity that is finishing or destroyed, and swallows a
     * BadTokenException, so show() then silently does nothing.
     */
    override fun show() {
        val c = context
        if (c is Activity) {
            val activity = c as? Activity
            if (null == activity || activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        try {
            super.show()
        } catch (_: WindowManager.BadTokenException) {
        }
    }

    private companion object {
        const val INITIAL = 0
    }
}
