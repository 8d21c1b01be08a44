// Stand-in for the maker's subscription library com.base.subscribe: the template of the renewal management
// page. It shows the layout onBindingLayout() names (a subclass may give its own), closes on the view with id
// iv_close and writes the local user's VIP state into the view with id sub_renewal_state, where the layout
// has them.
package com.base.subscribe.template

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.R
import com.base.subscribe.UserManager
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
    }
}
