/*
 * Modal dialog showing an auto-renewal payment notice, whose message depends on
 * PaySdkManager.isSupportHuaweiPay(). The layout is inflated lazily on first access in onCreate
 * and reused afterwards. Back presses and outside taps cannot cancel it; only a click on the
 * confirm view dismisses it.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.subscribe.PaySdkManager

class PayDialog(context: Context) : Dialog(context, 2131886364) {

    /**
     * Inflation is deferred until onCreate reads binding.value. The message view receives the
     * notice text and the confirm view receives the dismiss listener.
     */
    private val binding = lazy {
        val root = layoutInflater.inflate(R.layout.dialog_pay_auto_renewal_notice, null, false) as ConstraintLayout
        TextItemBinding(root, root.requireViewById(R.id.pay_notice_confirm), root.requireViewById(R.id.pay_notice_message))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.rootLayout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val alertMessage = if (PaySdkManager.isSupportHuaweiPay()) {
            R.string.string_pay_alert_message_huawei
        } else {
            R.string.string_pay_alert_message
        }
        binding.value.secondaryText.text =
            binding.value.rootLayout.context.getString(alertMessage)
        window?.also { w ->
            w.attributes = w.attributes.apply {
                // Stretches the window to full width and leaves its height as the theme sets it.
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        binding.value.primaryText.setOnClickListener(
            View.OnClickListener {
                dismiss()
            }
        )
    }

    companion object {

        const val DEFAULT_STYLE: Int = 0

    }

}
