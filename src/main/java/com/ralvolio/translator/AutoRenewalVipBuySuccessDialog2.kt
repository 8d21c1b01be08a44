package com.ralvolio.translator

import android.app.Dialog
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

/**
 * 续费购买成功
 */
class AutoRenewalVipBuySuccessDialog2 : DialogFragment() {
    
    var onConfirm: (() -> Unit)? = null
    var secondaryButton: AppCompatTextView? = null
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
            setContentView(R.layout.auto_renewal_vip_buy_success_dialog)
            findViewById<AppCompatTextView>(R.id.positiveButton)
                .setOnSingleClickListener { dismiss() }
            findViewById<AppCompatTextView>(R.id.tipView).text = appString(R.string.vip_auto_renewal_success, formatTimestamp(UserManager.vipExpireTimeTimestamp(), "yyyy-MM-dd"))
            secondaryButton = findViewById<AppCompatTextView>(R.id.secondaryButton)?.apply {
                setOnSingleClickListener {
                    val context = context
                    if (!NotificationManagerCompat.from(context)
                            .areNotificationsEnabled() && !pushRequested
                    ) {
                        pushRequested = true
                        EventReporter.reportEventWithBundle(context, "push_access_request", null)
                    }
                    try {
                        context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                            putExtra(Settings.EXTRA_APP_PACKAGE, BuildConfig.APPLICATION_ID)
                        })
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }

            window?.setDimAmount(0.6f)
            window?.setGravity(Gravity.CENTER)
            window?.setStatusBarColor(android.graphics.Color.TRANSPARENT)
            window?.decorView?.setPadding(0, 0, 0, 100f.dp)
            val layoutParams = window?.attributes ?: return@run
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = layoutParams
            window?.setWindowAnimations(R.style.DialogAnimationScaleCenter)
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        val context = context ?: return
        val enable = NotificationManagerCompat.from(context).areNotificationsEnabled()
        secondaryButton?.isVisible = !enable
        if (pushRequested && enable) {
            EventReporter.reportEventWithBundle(appContext, "push_access_request_success", null)
            pushRequested = false
        }
    }

}
