/*
 * Shows the logout screen. Its root receives window insets through TopInsetHeightListener(root,
 * 2), and its divider, icon and title each get a click handler built around this activity.
 */
package com.ralvolio.translator.module.setting

import androidx.core.view.ViewCompat
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ClickRouter4
import com.ralvolio.translator.HeaderRowBinding
import com.ralvolio.translator.LogoutClickListener
import com.ralvolio.translator.LogoutFinishClickLambda
import com.ralvolio.translator.R
import com.ralvolio.translator.TopInsetHeightListener
import com.ralvolio.translator.ViewClickBinder

/**
 * 登出界面
 */
class LogoutActivity: BaseBindingActivity<HeaderRowBinding>(R.layout.activity_logout_layout){
    companion object{
        const val DEFAULT_FLAG = 0
    }
    override fun initView() {
        // When binding is null, every step here is skipped, and the screen gets neither inset
        // handling nor click handlers.
        binding?.root?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root,
                TopInsetHeightListener(root, 2))
        }

        // The agreement toggle (divider) takes a plain listener, while the close (icon) and logout
        // (title) views go through ViewClickBinder.
        binding?.divider?.setOnClickListener(ClickRouter4(this, 9))
        binding?.icon?.let { ViewClickBinder.bind(it, LogoutFinishClickLambda(this)) }

        binding?.title?.let { ViewClickBinder.bind(it, LogoutClickListener(this)) }
    }
}
