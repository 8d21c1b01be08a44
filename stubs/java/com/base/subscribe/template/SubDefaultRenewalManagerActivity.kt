// Stand-in for the maker's subscription library com.base.subscribe: the template of the renewal management
// page. It shows the layout onBindingLayout() names (a subclass may give its own), closes on the view with id
// iv_close and writes the local user's VIP state into the view with id sub_renewal_state, where the layout
// has them. From the billing stand-in PaySdk it writes the auto-renewal state into sub_renewal_auto, shows
// sub_renewal_cancel only while a renewal runs (it asks with SubDefaultCancelRenewalDialog, then cancels
// through PaySdk.cancelSubscribe) and lists the purchase records in sub_renewal_records.
package com.base.subscribe.template

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class SubDefaultRenewalManagerActivity : AppCompatActivity() {

    @LayoutRes
    open fun onBindingLayout(): Int = R.layout.sub_activity_renewal_template

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(onBindingLayout())
        findViewById<View>(R.id.iv_close)?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.sub_renewal_state)?.text = when {
            !UserManager.isVip() -> getString(R.string.string_not_yet_vip)
            UserManager.isForeverVip() -> getString(R.string.string_vip_forever)
            else -> getString(
                R.string.string_vip_expired,
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(UserManager.vipExpireTimeTimestamp())),
            )
        }
        findViewById<View>(R.id.sub_renewal_cancel)?.setOnClickListener {
            SubDefaultCancelRenewalDialog(this) {
                lifecycleScope.launch {
                    PaySdk.cancelSubscribe()
                    showRenewal()
                }
            }.show()
        }
        showRenewal()
    }

    private fun showRenewal() {
        lifecycleScope.launch {
            val renewing = PaySdk.querySubscribeInfo()?.renewalStatus == 1
            findViewById<TextView>(R.id.sub_renewal_auto)?.setText(if (renewing) R.string.pay_renewal_on else R.string.pay_renewal_off)
            findViewById<View>(R.id.sub_renewal_cancel)?.visibility = if (renewing) View.VISIBLE else View.GONE
            val records = PaySdk.querySubscribeRecord().orEmpty()
            findViewById<TextView>(R.id.sub_renewal_records)?.text = if (records.isEmpty()) {
                getString(R.string.sub_str_no_record)
            } else {
                records.joinToString("\n") { listOfNotNull(it.payTimeStr, it.appName, it.channelStr, it.vipEndTimeStr).joinToString("  ") }
            }
        }
    }
}
