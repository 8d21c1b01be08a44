package com.ralvolio.translator

import android.view.View
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import com.ralvolio.translator.module.multiple.VipUserInfoActivity

/**
 * 获取用户信息: fills the member card of VipUserInfoActivity from the local user (logged out: no
 * name, not VIP).
 */
class VipInfoRefreshCoroutine(private val activity: VipUserInfoActivity) {

    suspend fun run() {
        val user = UserManager.queryUser()
        val binding = activity.binding ?: return
        Glide.with(binding.userAvatar).load(user?.avatar)
            .placeholder(com.base.subscribe.R.drawable.ic_default_avater)
            .error(com.base.subscribe.R.drawable.ic_default_avater)
            .into(binding.userAvatar)
        binding.nicknameText.text = user?.nickName
        binding.expireText.text = when {
            user?.isVip != true -> activity.getString(R.string.appNotVip)
            user.isForeverVip -> activity.getString(R.string.appUserVipUser)
            else -> activity.getString(R.string.appDueVip, DateFormatter.format(user.vipExpireTimeTimestamp, "yyyy-MM-dd"))
        }
        // Non-VIP users get the upgrade button instead of the VIP card.
        binding.upgradeButton.visibility = if (user?.isVip == true) View.GONE else View.VISIBLE
        binding.vipLayout.visibility = if (user?.isVip == true) View.VISIBLE else View.GONE
    }
}
