package com.ralvolio.translator

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/**
 * 商品项样式配置数据类
 */
data class ProductItemStyle(
    val productItemBackground: Int,
    val productTitleTextColor: ColorStateList?,
    val productDescribeTextColor: ColorStateList?,
    val productOriginalPriceTextColor: ColorStateList?,
    val productPriceTextColor: ColorStateList?,
    val productItemBadge: Drawable?,
    val productItemBadgeTextColor: ColorStateList?,
    val productItemBadgeGravity: Int,
    val productItemBadgeRightShow: Boolean,
    val productItemBadgeRightLottie: String?,
    val countdownBackground: Drawable?, // 倒计时背景drawable
    val countdownTextColor: ColorStateList?, // 倒计时文字颜色ColorStateList
    val payChannelBackground: Int,
    val payChannelTextColor: ColorStateList?,
    val payChannelButton: Int,
    val payChannelAliIcon: Drawable?,
    val payChannelWeChatIcon: Drawable?,
    val agreeButton: Drawable?,
    val subButtonLottie: String?,
    val subButtonBadge: Drawable?,
    val subButtonBadgeTextColor: Int,
    val renewalTextColor: Int,
    val bannerBadge :Drawable?,
    val bannerTextColor:Int,
    val bannerIndicatorColor:Int,
    val bannerIndicatorSelectColor:Int,
    val payChannelHuaWeiIcon: Drawable?,
    val payChannelHonorIcon: Drawable?
)
