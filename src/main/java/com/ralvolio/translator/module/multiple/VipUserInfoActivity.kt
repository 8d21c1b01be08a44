package com.ralvolio.translator.module.multiple

import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.ActivityBase
import com.ralvolio.translator.ClickBinder
import com.ralvolio.translator.ClickDispatcher
import com.ralvolio.translator.CallbackDispatcher
import com.ralvolio.translator.CoroutineConfig
import com.ralvolio.translator.CoroutineContextFactory
import com.ralvolio.translator.CoroutineLauncher
import com.ralvolio.translator.FetchCoroutine
import com.ralvolio.translator.LoginCheckClick
import com.ralvolio.translator.MainDispatchers
import com.ralvolio.translator.OpenNoticesClickListener
import com.ralvolio.translator.R
import com.ralvolio.translator.RenewalClickLambda
import com.ralvolio.translator.VipBackPressedCallback
import com.ralvolio.translator.VipInfoRefreshCoroutine
import com.ralvolio.translator.VipUserInfoBinding
import com.ralvolio.translator.VipVisibilityLambda
import com.ralvolio.translator.WindowUtil
import kotlin.coroutines.CoroutineContext

/**
 * Deprecated in favour of PayVipUserInfoActivity; any reference to this class raises a compiler
 * warning.
 */
@Deprecated("废弃,使用PayVipUserInfoActivity")
class VipUserInfoActivity :
    ActivityBase<VipUserInfoBinding>(R.layout.activity_vip_user_info) {

    override fun initView() {
        //设置沉浸式
        WindowUtil.setFitsSystemWindows(this@VipUserInfoActivity.window, false)
        // Registered with this activity as owner, the callback is active only while the activity
        // is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, VipBackPressedCallback(this@VipUserInfoActivity))
        this@VipUserInfoActivity.binding?.rootView?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(this, CallbackDispatcher(this, 3))
        }
        //获取用户信息
        CoroutineLauncher.launch(lifecycleScope, null, 0, VipInfoRefreshCoroutine(this@VipUserInfoActivity, null), 3)
        //关闭点击事件
        this@VipUserInfoActivity.binding?.closeView?.apply {
            setOnClickListener(
                ClickDispatcher(
                    this@VipUserInfoActivity,
                    7
                )
            )
        }
        //登录信息点击事件
        this@VipUserInfoActivity.binding?.loginCard?.apply {
            ClickBinder.bindClick(this, LoginCheckClick)
        }
        //开通会员提示点击事件
        this@VipUserInfoActivity.binding?.noticesView?.apply {
            ClickBinder.bindClick(this, OpenNoticesClickListener)
        }
        //刷新开通会员后的页面
        val vipVisibilityLambda = VipVisibilityLambda(this@VipUserInfoActivity)
        val context: CoroutineContext = CoroutineContextFactory()
        // Unlike the refresh above, this fetch is not started in lifecycleScope; plus replaces any
        // element in the factory context that has the same key as MainDispatchers.dispatcher.
        CoroutineLauncher.launch(
            CoroutineConfig.dispatcher,
            context.plus(
                MainDispatchers.dispatcher
            ), 0, FetchCoroutine(null, vipVisibilityLambda), 2
        )
        //续费点击事件
        this@VipUserInfoActivity.binding?.renewalLayout?.apply {
            // Passed without construction, so the same instance serves every screen that binds it.
            val renewalClickLambda = RenewalClickLambda
            ClickBinder.bindClick(this, renewalClickLambda)
        }
    }


}
