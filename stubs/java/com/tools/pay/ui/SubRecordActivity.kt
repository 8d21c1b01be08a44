// Stand-in for com.tools.pay.ui.SubRecordActivity of the maker's billing library com.tools.pay: the purchase
// history page. It lists PaySdk.querySubscribeRecord (here empty unless a test bought something); tapping a
// record copies its order number; back closes it.
package com.tools.pay.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.entity.SubscribeRecord
import kotlinx.coroutines.launch
import com.tools.pay.huawei.R as HuaweiR

class SubRecordActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply {
            id = HuaweiR.id.recycler_view
            orientation = LinearLayout.VERTICAL
        }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply {
            id = HuaweiR.id.back
            setText(R.string.pay_back)
            setOnClickListener { onViewClick(this@SubRecordActivity, it) }
        })
        root.addView(ScrollView(this).apply {
            id = R.id.scrollView
            addView(list)
        })
        setContentView(root)
        lifecycleScope.launch {
            val records = PaySdk.querySubscribeRecord().orEmpty()
            if (records.isEmpty()) list.addView(TextView(this@SubRecordActivity).apply { setText(R.string.pay_no_records) })
            records.forEach { record ->
                list.addView(TextView(this@SubRecordActivity).apply {
                    text = "${record.appName}  ${record.channelStr}\n${record.vipStartTimeStr} - ${record.vipEndTimeStr}\n" +
                        "${record.payTimeStr}  ${record.transactionId}"
                    setOnClickListener { RecordActionHelper.onRecordClick(record, this@SubRecordActivity, it) }
                })
            }
        }
    }

    private fun copyOrderNumber(record: SubscribeRecord) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("transactionId", record.transactionId))
        Toast.makeText(this, R.string.pay_order_copied, Toast.LENGTH_SHORT).show()
    }

    object RecordActionHelper {
        @JvmStatic
        fun onRecordClick(record: SubscribeRecord, activity: SubRecordActivity, view: View?) = activity.copyOrderNumber(record)

        @JvmStatic
        fun onViewClick(activity: SubRecordActivity, record: SubscribeRecord, view: View?) = activity.copyOrderNumber(record)
    }

    companion object {
        @JvmStatic
        fun onViewClick(activity: SubRecordActivity, view: View?) {
            if (view?.id == HuaweiR.id.back) activity.finish()
        }
    }
}
