/*
 * Fills the profile header of a subscription fragment from a UserInfo: avatar, nickname, VIP
 * status, VIP badge and VIP manager entry. Login and VIP state come from UserManager; the UserInfo
 * supplies names, avatar and expiry. A null UserInfo resets the header to visitor texts.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.SubFeatureFragment

class UserInfoBinder(private val fragment: SubFeatureFragment) : (UserInfo?) -> Unit {

  override operator fun invoke(info: UserInfo?) {
    if (info != null) {
      val context = fragment.getContext()
      // getContext is null when the fragment is not attached; only the avatar load is skipped
      // then.
      if (context != null) {
        val glide = com.bumptech.glide.a.b(context).f(context)
        val request = glide.l(info.avatar)
        val defaultAvatar = R.drawable.ic_default_avatar
        val builder = request.i(defaultAvatar) as GlideRequestBuilder
        val errorRequest = builder.e(defaultAvatar) as GlideRequestBuilder
        errorRequest.C(fragment.binding.avatar)
      }
      val userManager = UserManager
      val loggedIn = userManager.isLogin()
      if (loggedIn) {
        val nickname = info.nickName
        val isNicknameBlank = nickname == null || nickname.isBlank()
        // A null, empty or whitespace-only nickname shows the no-nickname string.
        if (isNicknameBlank) {
          fragment.binding.nickname.setText(fragment.getString(R.string.string_no_nickname_str))
        } else {
          fragment.binding.nickname.setText(info.nickName)
        }
      } else {
        val guestName = info.name
        val isNameBlank = guestName == null || guestName.isBlank()
        if (isNameBlank) {
          fragment.binding.nickname.setText(fragment.getString(R.string.string_visitor))
        } else {
          // Guests see the visitor string, an underscore and at most the first five characters of
          // name, so "abcdefgh" becomes visitor + "_abcde".
          val truncated = if (guestName.length > 5) guestName.substring(0, 5) else guestName
          val label = fragment.getString(R.string.string_visitor) + "_" + truncated
          fragment.binding.nickname.setText(label)
        }
      }
      val isVip = userManager.isVip()
      if (isVip) {
        val expireTime = info.vipExpireTimeTimestamp
        // -1 marks a forever VIP, and a positive value is a timestamp shown as yyyy-MM-dd; zero or
        // other negative values leave the status text as it was, while the badge is still shown.
        if (expireTime == -1L) {
          fragment.binding.vipStatus.setText(fragment.getString(R.string.string_vip_forever))
        } else if (expireTime > 0L) {
          val dateText = DateFormatter.format(expireTime, "yyyy-MM-dd")
          val expiredLabel = fragment.getString(R.string.string_vip_expired, dateText)
          fragment.binding.vipStatus.setText(expiredLabel)
        }
        fragment.binding.vipBadge.setVisibility(View.VISIBLE)
      } else {
        fragment.binding.vipBadge.setVisibility(View.GONE)
        fragment.binding.vipStatus.setText(fragment.getString(R.string.string_not_yet_vip))
      }
      val isVip2 = userManager.isVip()
      var showVipManager = isVip2
      // The manager entry shows only for VIPs who are not forever VIPs.
      val isForever = isVip2 && userManager.isForeverVip()
      if (isForever) {
        showVipManager = false
      }
      fragment.binding.tvVipManager.setVisibility(if (showVipManager) View.VISIBLE else View.GONE)
      fragment.binding.tvVipManager.setOnClickListener(ClickDispatcher6(fragment, 0))
    } else {
      // With no UserInfo, the visibility of the badge is left unchanged.
      fragment.binding.nickname.setText(fragment.getString(R.string.string_visitor))
      fragment.binding.vipStatus.setText(fragment.getString(R.string.string_not_yet_vip))
      fragment.binding.tvVipManager.setVisibility(View.GONE)
    }
  }
}
