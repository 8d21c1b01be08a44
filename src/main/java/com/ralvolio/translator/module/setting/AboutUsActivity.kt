/*
 * Runs the about screen. initView applies window insets, sets the version label, starts a
 * collector in lifecycleScope and binds one click handler per row, each built around this
 * activity. refresh hands the redrawing of login-dependent views to LoginVisibilityUpdater, and
 * onDestroy clears tapCount.
 */
package com.ralvolio.translator.module.setting

import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.AboutUsBinding
import com.ralvolio.translator.AboutUsLogoutClick
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.CloseClickHandler
import com.ralvolio.translator.InsetsPaddingListener2
import com.ralvolio.translator.LoginVisibilityUpdater
import com.ralvolio.translator.MenuClickListener
import com.ralvolio.translator.OpenExperiencePlanClick
import com.ralvolio.translator.AboutUsResumeCollector
import com.ralvolio.translator.R
import com.ralvolio.translator.ViewClickBinder
import kotlinx.coroutines.launch

class AboutUsActivity: BaseBindingActivity<AboutUsBinding>(R.layout.activity_about_us){

    companion object{
        const val DEFAULT_FLAG = 0
    }

    /**
     * Public and mutable, so any handler constructed with this activity can read and change it.
     */
    var tapCount = 0

    override fun initView() {
        binding?.rootLayout?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root,
                InsetsPaddingListener2(root, 1))
        }
        // The version text is a fixed string and is not read from the package info.
        binding?.tvVersion?.text = "1.1.0"

        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch { AboutUsResumeCollector(this@AboutUsActivity).collect() }

        binding?.tvItemF?.let { ViewClickBinder.bind(it, AboutUsLinkOpener(this)) }
        binding?.tvItemC?.let { ViewClickBinder.bind(it, AboutUsLinkOpenerB(this)) }
        binding?.tvItemE?.let { ViewClickBinder.bind(it, OpenExperiencePlanClick(this)) }
        binding?.tvLogout?.let { ViewClickBinder.bind(it, AboutUsLogoutClick(this)) }

        binding?.ivBack?.let { ViewClickBinder.bind(it, CloseClickHandler(this)) }
        // Unlike the rows, the version label takes a plain click listener instead of going through
        // ViewClickBinder.
        binding?.tvVersion?.setOnClickListener(MenuClickListener(this, 6))

        binding?.tvItemA5?.let { ViewClickBinder.bind(it, AboutUsLinkOpenerC(this)) }
        binding?.tvItemD?.let { ViewClickBinder.bind(it, AboutUsLinkOpenerD(this)) }
        binding?.tvItemB?.let { ViewClickBinder.bind(it, AboutUsLinkOpenerE(this)) }
    }

    /** Redraws the login-dependent views, e.g. after the test VIP is cleared. */
    fun refresh() {
        LoginVisibilityUpdater(this).update()
    }

    override fun onDestroy() {
        tapCount = 0
        super.onDestroy()
    }
}
