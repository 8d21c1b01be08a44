// Stand-in for the maker's subscription library com.base.subscribe: a page with the member notice; its close
// icon ends it.
package com.base.subscribe.module.notice

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.base.subscribe.R

class MemberNoticeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_member_notice)
        ActivityCompat.requireViewById<View>(this, R.id.tvGoPay).visibility = View.GONE
        ActivityCompat.requireViewById<View>(this, R.id.iv_close).setOnClickListener { finish() }
    }
}
