/*
 * Shows a centered dialog after a successful purchase, stating the VIP expiry date as yyyy-MM-dd,
 * with a secondary button that opens the app's system notification settings. The pushRequested
 * flag ties the button click to onResume. A click sets the flag and reports a request event only
 * when notifications are off. onResume runs when the user comes back from settings; once
 * notifications are on, it reports success and clears the flag. onConfirm runs on every dismissal,
 * whether by the positive button, back or an outside touch.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.base.subscribe.UserManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 续费购买成功
 */
class AutoRenewalVipBuySuccessDialog2 : DialogFragment() {
    
    var onConfirm: (() -> Unit)? = null
    var secondaryButton: AppCompatTextView? = null
    /**
     * Set only when a click finds notifications disabled, so one pending request reports its event
     * only once, however often the button is tapped.
     */
    var pushRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setContentView(R.layout.dialog_auto_vip_buy_sunccess_layout)
            ViewClickBinder.bind(requireViewById<AppCompatTextView>(R.id.positiveButton)) { dismiss() }
            requireViewById<AppCompatTextView>(R.id.tipView).text = getString(
                R.string.vip_auto_renewal_success,
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(UserManager.vipExpireTimeTimestamp()))
            )
            // findViewById may return null; secondaryButton then stays null and onResume skips the
            // visibility update.
            secondaryButton = findViewById<AppCompatTextView>(R.id.secondaryButton)?.apply {
                ViewClickBinder.bind(this) {
                    val context = context
                    if (!NotificationManagerCompat.from(context)
                            .areNotificationsEnabled() && !pushRequested
                    ) {
                        pushRequested = true
                        EventReporter.reportEventWithBundle(context, "push_access_request", null)
                    }
                    // Starting the settings screen throws if no activity handles the intent; the
                    // error is only printed and the dialog stays open.
                    try {
                        context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        })
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }

            window?.setDimAmount(0.6f)
            window?.setGravity(Gravity.CENTER)
            window?.setStatusBarColor(android.graphics.Color.TRANSPARENT)
            // A 100dp bottom padding on the decor view of a centered, wrap-content window raises
            // the visible content above the true screen center.
            window?.decorView?.setPadding(0, 0, 0, DensityUtils.dpToPx(100f))
            // With no window attributes, the rest of the setup is skipped, including the full
            // width and the animation.
            val layoutParams = window?.attributes ?: return@run
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = layoutParams
            window?.setWindowAnimations(R.style.DialogAnimationScaleCenter)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onConfirm?.invoke()
    }

    /**
     * Runs again on return from the settings screen, so the button hides as soon as notifications
     * have been enabled.
     */
    override fun onResume() {
        super.onResume()
        val context = context ?: return
        val enable = NotificationManagerCompat.from(context).areNotificationsEnabled()
        secondaryButton?.isVisible = !enable
        // Success counts only when this dialog's own button started the request, and clearing the
        // flag stops later resumes from reporting again.
        if (pushRequested && enable) {
            EventReporter.reportEventWithBundle(context, "push_access_request_success", null)
            pushRequested = false
        }
    }

}
