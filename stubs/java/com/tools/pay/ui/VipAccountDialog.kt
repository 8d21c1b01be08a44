// Stand-in for com.tools.pay.ui.VipAccountDialog of the maker's billing library com.tools.pay: a dialog with a
// message about the VIP account and a close button. The maker's view-only click body (handleClick(View)) is
// not reached by any app code with a view of this dialog, so it only logs.
package com.tools.pay.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tools.pay.R
import com.tools.pay.huawei.R as HuaweiR

class VipAccountDialog(context: Context, private val message: CharSequence) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply {
            id = R.id.info
            text = message
        })
        root.addView(TextView(context).apply {
            id = HuaweiR.id.close
            setText(R.string.pay_close)
            setOnClickListener { handleClick(this@VipAccountDialog, it) }
        })
        setContentView(root)
    }

    companion object {
        @JvmStatic
        fun handleClick(dialog: VipAccountDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun e(dialog: VipAccountDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun handleClick(view: View) {
            Log.d("VipAccountDialog", "click on ${view.id}")
        }
    }
}
