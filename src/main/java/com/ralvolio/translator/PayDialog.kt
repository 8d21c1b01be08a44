package com.ralvolio.translator

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.base.subscribe.PaySdkManager

class PayDialog(context: Context) : Dialog(context, 2131886364) {

    /**
     * The binding is inflated on first access, which happens in onCreate.
     */
    private val binding = lazy {
        TextItemBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.rootLayout)
        // Back and outside touches do not close this dialog. Only a click on primaryText dismisses
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The alert text depends on the PaySdkManager support check.
        val alertMessage = if (PaySdkManager.isSupportHuaweiPay()) {
            R.string.string_pay_alert_message_huawei
        } else {
            R.string.string_pay_alert_message
        }
        binding.value.secondaryText.text =
            binding.value.rootLayout.context.getString(alertMessage)
        window?.also { w ->
            w.attributes = w.attributes.apply {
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
