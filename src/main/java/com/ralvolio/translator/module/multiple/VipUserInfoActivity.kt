/*
 * Shows VIP information on a screen drawn edge to edge under the system bars. A back callback, an
 * insets listener and click handlers are wired through shared dispatcher and click classes. Two
 * lifecycle-bound coroutines run: one refreshes the user's VIP info and the other sets whether the
 * renewal area is visible. The class is marked deprecated in favour of PayVipUserInfoActivity.
 */
package com.ralvolio.translator.module.multiple

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.ActivityVipInfoBinding
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.CallbackDispatcher
import com.ralvolio.translator.ClickDispatcher
import com.ralvolio.translator.LoginCheckClick
import com.ralvolio.translator.OpenNoticesClickListener
import com.ralvolio.translator.R
import com.ralvolio.translator.RenewalClickLambda
import com.ralvolio.translator.VipBackPressedCallback
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.VipInfoRefreshCoroutine
import com.ralvolio.translator.VipVisibilityLambda
import com.ralvolio.translator.FetchCoroutine
import kotlinx.coroutines.launch

@Deprecated("废弃,使用PayVipUserInfoActivity")
class VipUserInfoActivity :
    BaseBindingActivity<ActivityVipInfoBinding>(R.layout.activity_vip_info) {

    override fun initView() {
        //设置沉浸式
        WindowCompat.setDecorFitsSystemWindows(this@VipUserInfoActivity.window, false)
        // Passing this activity as the owner removes the callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, VipBackPressedCallback(this@VipUserInfoActivity))
        this@VipUserInfoActivity.binding?.rootView?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(this, CallbackDispatcher(this, 3))
        }
        //获取用户信息
        lifecycleScope.launch { VipInfoRefreshCoroutine(this@VipUserInfoActivity).run() }
        //关闭点击事件
        this@VipUserInfoActivity.binding?.closeView?.apply {
            // The close view uses setOnClickListener with a ClickDispatcher, unlike the other
            // views, which use ViewClickBinder.
            setOnClickListener(
                ClickDispatcher(
                    this@VipUserInfoActivity,
                    7
                )
            )
        }
        //登录信息点击事件
        this@VipUserInfoActivity.binding?.loginCard?.apply {
            ViewClickBinder.bind(this, LoginCheckClick)
        }
        //开通会员提示点击事件
        this@VipUserInfoActivity.binding?.noticesView?.apply {
            ViewClickBinder.bind(this, OpenNoticesClickListener)
        }
        //刷新开通会员后的页面
        // The renewal area shows while an auto-renewal runs.
        val vipVisibilityLambda = VipVisibilityLambda(this@VipUserInfoActivity)
        // The visibility fetch runs on its own coroutine, separate from the info refresh, and the
        // two may finish in either order.
        lifecycleScope.launch { FetchCoroutine(vipVisibilityLambda).invoke(this) }
        //续费点击事件
        this@VipUserInfoActivity.binding?.renewalLayout?.apply {
            val renewalClickLambda = RenewalClickLambda
            ViewClickBinder.bind(this, renewalClickLambda)
        }
    }


}
