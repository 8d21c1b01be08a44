/*
 * On each RESUMED state, fills VipUserInfoActivity's member card from the local user and
 * UserManager, and stops when the lifecycle drops below RESUMED. A missing user, or a missing
 * avatar view, falls back to the logged-out name and a default image.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import com.ralvolio.translator.module.multiple.VipUserInfoActivity

suspend fun VipUserInfoActivity.refreshVipInfo() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        logTag()

        // Set only once the avatar is loaded, so user info without an avatar view still triggers
        // the fallback below.
        var userInitialized = false

        UserManager.getLocalUserInfo()?.let { userInfo ->
            if (userInfo.nickName.isBlank()) {
                // A blank nickname shows a generic name when logged in and the logged-out text
                // otherwise.
                binding?.nicknameText?.text = getText(if (UserManager.isLogin()) R.string.user_nick_name else R.string.not_logged_in)
            } else {
                binding?.nicknameText?.text = userInfo.nickName
            }

            binding?.userAvatar?.let {
                CryptoUtil.loadImage(it, userInfo.avatar, R.drawable.ic_avatar_default)
                userInitialized = true
            }
        }

        if (!userInitialized) {
            binding?.nicknameText?.text = getString(R.string.not_logged_in)
            binding?.userAvatar?.let { Glide.with(it).load(R.drawable.tx).into(it) }
        }

        // 更新VIP信息
        if (UserManager.isVip()) {
            val vipExpire = UserManager.vipExpireTimeTimestamp()
            if (UserManager.isForeverVip()) {
                binding?.expireText?.text = getString(R.string.permanent_vip)
            } else {
                // A non-positive expiry leaves the expire text unchanged.
                if (vipExpire > 0) binding?.expireText?.text = getString(R.string.vip_expire_time_format, DateFormatter.format(vipExpire, "yyyy-MM-dd"))
            }

            // The upgrade button is then shown only for time-limited VIP, not for permanent VIP or
            // non-VIP users.
            binding?.vipLayout?.visibility = View.VISIBLE
        } else {
            binding?.expireText?.text = getString(R.string.vip_not_activated)
            binding?.vipLayout?.visibility = View.GONE
        }

        // 仅非永久VIP显示
        binding?.upgradeButton?.visibility =
            if (UserManager.isVip() && !UserManager.isForeverVip()) View.VISIBLE else View.GONE
    }
}
