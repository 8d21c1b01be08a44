package com.ralvolio.translator.module.multiple

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.UserManager
import com.bumptech.glide.a
import com.lib.banner.BannerDriver
import com.ralvolio.translator.ActivityBase
import com.ralvolio.translator.ActivityBinding
import com.ralvolio.translator.ActivityClickDispatcher
import com.ralvolio.translator.BannerDataSource
import com.ralvolio.translator.ClickBinder
import com.ralvolio.translator.CoroutineConfig
import com.ralvolio.translator.CoroutineContextFactory
import com.ralvolio.translator.CoroutineLauncher
import com.ralvolio.translator.DateFormatter
import com.ralvolio.translator.FetchCoroutine
import com.ralvolio.translator.GoodListAdapter
import com.ralvolio.translator.MainDispatchers
import com.ralvolio.translator.R
import com.ralvolio.translator.VipFeatureAdapter
import com.ralvolio.translator.VipRenewalClick
import com.ralvolio.translator.VipVisibilityListener
import kotlin.coroutines.CoroutineContext

class PayVipUserInfoActivity :
    ActivityBase<ActivityBinding>(R.layout.activity_pay_vip_user_info) {


    override fun initView() {
        this@PayVipUserInfoActivity.binding?.backgroundImage?.apply {
            a.e(this.context).k(R.drawable.bg_vip_menu).C(this)
        }
        this@PayVipUserInfoActivity.binding?.backView?.apply {
            setOnClickListener(ActivityClickDispatcher(this@PayVipUserInfoActivity, 4))
        }
        // With no local user info the screen stops here: only the background and back button are
        // set, and the avatar, name, VIP state, feature grid and banner stay unset.
        val userInfo = UserManager.localUserInfo ?: return
        this@PayVipUserInfoActivity.binding?.avatarImage?.apply {
            a.e(this.context).l(userInfo.avatar).i(com.base.subscribe.R.drawable.ic_default_avater).e(com.base.subscribe.R.drawable.ic_default_avater).C(this)
        }
        //昵称与会员标签
        this@PayVipUserInfoActivity.binding?.nicknameView?.apply {
            text = userInfo.nickName
        }
        this@PayVipUserInfoActivity.binding?.vipInfoIvLogo?.apply {
            // The VIP logo shows only for VIP users and takes no space otherwise.
            visibility = if (userInfo.isVip) View.VISIBLE else View.GONE
        }
        //会员用户过期时间
        this@PayVipUserInfoActivity.binding?.vipStatusView?.apply {
            // Three cases: lifetime VIP shows the VIP label, other VIPs show the expiry date as
            // "yyyy-MM-dd" (four-digit year, two-digit month and day), and non-VIPs show the
            // not-VIP text.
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
        //是否显示vip信息
        val visibilityListener = VipVisibilityListener(this@PayVipUserInfoActivity)
        val context: CoroutineContext = CoroutineContextFactory()
        // plus adds MainDispatchers.dispatcher to the factory context; an element with the same
        // key is replaced, and the result goes to VipVisibilityListener.
        CoroutineLauncher.launch(CoroutineConfig.dispatcher, context.plus(MainDispatchers.dispatcher), 0, FetchCoroutine(null, visibilityListener), 2)
        this@PayVipUserInfoActivity.binding?.vipInfoTvRenewalManager?.apply {
            // The click keeps the userInfo read at start, not a later refreshed copy.
            ClickBinder.bindClick(this, VipRenewalClick(userInfo))
        }
        //开通最新好处label
        this@PayVipUserInfoActivity.binding?.recyclerView?.apply {
            // Four columns, vertical, not reversed: six feature items fill one row of four and a
            // second row of two.
            layoutManager = GridLayoutManager(
                context,
                4,
                RecyclerView.VERTICAL,
                false
            )
            adapter = VipFeatureAdapter(BannerDataSource.featureItems)
        }
        //viewPager轮播加载数据
        this@PayVipUserInfoActivity.binding?.viewPager?.apply {
            adapter = GoodListAdapter(BannerDataSource.bannerItems)
            // The adapter is set before the driver wraps the pager; indicatorView may be null and
            // is passed as is.
            val driver = BannerDriver(this)
            //附加指示器
            driver.attachIndicator(binding?.indicatorView)
            //绑定生命周期
            driver.bindLifecycle(this@PayVipUserInfoActivity)
            driver.attach()
        }

    }
}
