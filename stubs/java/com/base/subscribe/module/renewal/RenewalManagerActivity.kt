// Stand-in for the maker's subscription library com.base.subscribe: the renewal centre with two tabs, the
// local user's VIP state and the purchase records the billing stand-in PaySdk returns.
package com.base.subscribe.module.renewal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RenewalManagerActivity : AppCompatActivity() {

    companion object {
        /** Style with the CancelRenewalDialog attributes for the cancel-renewal dialog. */
        @StyleRes
        @JvmStatic
        var cancelRenewalDialogTheme: Int = R.style.AppDialog

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, RenewalManagerActivity::class.java))
        }
    }

    class Binding(
        val root: View,
        val tabs: RadioGroup,
        val ivRenewalTopLeft: View,
        val ivRenewalTopRight: View,
        val viewPager: ViewPager2,
    )

    lateinit var mBinding: Binding
        private set

    /** Page 0 shows the VIP state, page 1 the purchase records. */
    private val pageTexts = arrayOf("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.sub_activity_renewal_manager, null, false)
        mBinding = Binding(
            root,
            ViewCompat.requireViewById(root, R.id.sub_renewal_tabs),
            ViewCompat.requireViewById(root, R.id.sub_renewal_top_left),
            ViewCompat.requireViewById(root, R.id.sub_renewal_top_right),
            ViewCompat.requireViewById(root, R.id.sub_renewal_pager),
        )
        setContentView(root)
        ViewCompat.requireViewById<View>(root, R.id.iv_close).setOnClickListener { finish() }
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.adapter = PageAdapter()
        mBinding.tabs.setOnCheckedChangeListener { _, checkedId ->
            val recordTab = checkedId == R.id.rbOpenRecord
            mBinding.ivRenewalTopLeft.visibility = if (recordTab) View.GONE else View.VISIBLE
            mBinding.ivRenewalTopRight.visibility = if (recordTab) View.VISIBLE else View.GONE
            mBinding.viewPager.setCurrentItem(if (recordTab) 1 else 0, false)
        }
        pageTexts[0] = when {
            !UserManager.isVip() -> getString(R.string.string_not_yet_vip)
            UserManager.isForeverVip() -> getString(R.string.string_vip_forever)
            else -> getString(
                R.string.string_vip_expired,
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(UserManager.vipExpireTimeTimestamp())),
            )
        }
        lifecycleScope.launch {
            val records = PaySdk.querySubscribeRecord().orEmpty()
            pageTexts[1] = if (records.isEmpty()) {
                getString(R.string.sub_str_no_record)
            } else {
                records.joinToString("\n") { listOfNotNull(it.payTimeStr, it.appName, it.channelStr).joinToString("  ") }
            }
            mBinding.viewPager.adapter?.notifyItemChanged(1)
        }
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = pageTexts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = pageTexts[position]
        }
    }
}
