// Stand-in for com.tools.pay.ui.SubInfoActivity of the maker's billing library com.tools.pay: the
// auto-renewal page. It shows what PaySdk reports (here: no auto-renewal unless a test bought one) and can
// cancel a running one; back closes it.
package com.tools.pay.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.PaySdk
import com.tools.pay.R
import kotlinx.coroutines.launch
import com.tools.pay.huawei.R as HuaweiR

class SubInfoActivity : FragmentActivity() {
    private lateinit var info: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply {
            id = HuaweiR.id.back
            setText(R.string.pay_back)
            setOnClickListener { handleClick(this@SubInfoActivity, it) }
        })
        root.addView(TextView(this).apply {
            id = R.id.title
            setText(R.string.pay_renewal_manage)
        })
        info = TextView(this).apply { id = R.id.info }
        root.addView(info)
        root.addView(TextView(this).apply {
            id = HuaweiR.id.cancel
            setText(R.string.pay_cancel_renewal)
            setOnClickListener { handleClick(this@SubInfoActivity, it) }
        })
        setContentView(root)
        refresh()
    }

    private fun refresh() {
        lifecycleScope.launch {
            val subscribeInfo = PaySdk.querySubscribeInfo()
            info.setText(if (subscribeInfo?.renewalStatus == 1) R.string.pay_renewal_on else R.string.pay_renewal_off)
        }
    }

    private fun onClick(view: View?) {
        when (view?.id) {
            HuaweiR.id.back -> finish()
            HuaweiR.id.cancel -> lifecycleScope.launch {
                val message = PaySdk.cancelSubscribe()?.message
                info.text = message?.messageInfo
                if (message?.isSuccess() == true) refresh()
            }
        }
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: SubInfoActivity, view: View?) = activity.onClick(view)

        @JvmStatic
        fun onClickFirst(activity: SubInfoActivity, view: View?) = activity.onClick(view)

        @JvmStatic
        fun onClickSecond(activity: SubInfoActivity, view: View?) = activity.onClick(view)

        @JvmStatic
        fun onViewClick(activity: SubInfoActivity, view: View?) = activity.onClick(view)
    }
}
