/*
 * Shows the signed-in user's membership page: a background, the avatar, the nickname, the VIP
 * badge and the expiry text. It also holds a renewal area whose visibility comes from a
 * lifecycle-bound fetch, a four-column grid of VIP features and a banner carousel of goods.
 * Everything after the back button depends on a locally stored user. Without one the method
 * returns early, and the profile, the renewal area, the grid and the banner stay unbound.
 */
package com.ralvolio.translator.module.multiple

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.UserManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lib.banner.BannerDriver
import com.lib.banner.indictor.BannerIndicator
import com.ralvolio.translator.ActivityPayVipUserInfoBinding
import com.ralvolio.translator.BannerDataSource
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.DateFormatter
import com.ralvolio.translator.GoodListAdapter
import com.ralvolio.translator.R
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.VipFeatureAdapter
import com.ralvolio.translator.VipRenewalClick
import com.ralvolio.translator.VipVisibilityListener
import com.ralvolio.translator.FetchCoroutine
import kotlinx.coroutines.launch

class PayVipUserInfoActivity :
    BaseBindingActivity<ActivityPayVipUserInfoBinding>(R.layout.activity_pay_vip_user_info) {


    override fun initView() {
        this@PayVipUserInfoActivity.binding?.backgroundImage?.apply {
            Glide.with(this.context).load(R.drawable.bg_vip_menu).into(this)
        }
        this@PayVipUserInfoActivity.binding?.backView?.apply {
            ViewClickBinder.bind(this) { finish() }
        }
        // With no local user the method stops here, after only the background and the back button
        // are set up.
        val userInfo = UserManager.localUserInfo ?: return
        this@PayVipUserInfoActivity.binding?.avatarImage?.apply {
            // The default avatar is used both while loading and when the load fails.
            Glide.with(this.context).load(userInfo.avatar).placeholder(com.base.subscribe.R.drawable.ic_default_avater).error(com.base.subscribe.R.drawable.ic_default_avater).into(this)
        }
        //昵称与会员标签
        this@PayVipUserInfoActivity.binding?.nicknameView?.apply {
            text = userInfo.nickName
        }
        this@PayVipUserInfoActivity.binding?.vipInfoIvLogo?.apply {
            visibility = if (userInfo.isVip) View.VISIBLE else View.GONE
        }
        //会员用户过期时间
        this@PayVipUserInfoActivity.binding?.vipStatusView?.apply {
            // A permanent VIP gets appUserVipUser. A VIP with an expiry gets appDueVip filled with
            // the expiry date as yyyy-MM-dd. Anyone else gets appNotVip.
            this.text =
                if (userInfo.isVip) if (userInfo.isForeverVip) getString(R.string.appUserVipUser)
                else getString(
                    R.string.appDueVip,
                    DateFormatter.format(
                        userInfo.vipExpireTimeTimestamp,
                        "yyyy-MM-dd"
                    )
                )
                else getString(
                    R.string.appNotVip
                )
        }
        //是否显示vip信息: the renewal area shows while an auto-renewal runs.
        val visibilityListener = VipVisibilityListener(this@PayVipUserInfoActivity)
        // The fetch runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { FetchCoroutine(visibilityListener).invoke(this) }
        this@PayVipUserInfoActivity.binding?.vipInfoTvRenewalManager?.apply {
            ViewClickBinder.bind(this, VipRenewalClick(userInfo))
        }
        //开通最新好处label
        this@PayVipUserInfoActivity.binding?.recyclerView?.apply {
            // There are four columns in vertical rows, so six features lay out as four and then
            // two.
            layoutManager = GridLayoutManager(
                context,
                4,
                RecyclerView.VERTICAL,
                false
            )
            adapter = VipFeatureAdapter(BannerDataSource.vipFeatures)
        }
        //viewPager轮播加载数据
        this@PayVipUserInfoActivity.binding?.viewPager?.apply {
            adapter = GoodListAdapter(BannerDataSource.goods)
            val driver = BannerDriver(this)
            //附加指示器
            driver.attachIndicator(binding?.indicatorView as? BannerIndicator)
            //绑定生命周期
            driver.bindLifecycle(this@PayVipUserInfoActivity)
            driver.attach()
        }

    }
}
