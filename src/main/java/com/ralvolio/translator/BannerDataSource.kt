/*
 * Holds the fixed resource ids the multi-product purchase page shows: banner drawables, VIP
 * feature icon-and-label pairs, and user reviews. Each list is built once, when the object is
 * first used, and is read-only.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.UerGoodBean
import com.ralvolio.translator.bean.VipFeatureBean

/**
 * The fixed content of the multi-product purchase page: banner images, VIP features and user
 * reviews.
 */
object BannerDataSource {
    /**
     * Drawable ids only: text, voice and camera, in that order.
     */
    val bannerItems: List<Int> = listOf(R.drawable.vip_banner_text, R.drawable.vip_banner_voice, R.drawable.vip_banner_camera)

    /**
     * Each entry pairs an icon drawable with its label string, eight entries in all.
     */
    val vipFeatures: List<VipFeatureBean> = listOf(
        VipFeatureBean(R.drawable.vip_feature_text, R.string.vip_feature_text),
        VipFeatureBean(R.drawable.vip_feature_voice, R.string.vip_feature_voice),
        VipFeatureBean(R.drawable.vip_feature_camera, R.string.vip_feature_camera),
        VipFeatureBean(R.drawable.vip_feature_document, R.string.vip_feature_document),
        VipFeatureBean(R.drawable.vip_feature_simultaneous, R.string.vip_feature_simultaneous),
        VipFeatureBean(R.drawable.vip_feature_screen, R.string.vip_feature_screen),
        VipFeatureBean(R.drawable.vip_feature_no_ads, R.string.vip_feature_no_ads),
        VipFeatureBean(R.drawable.vip_feature_unlimited, R.string.vip_feature_unlimited),
    )

    /**
     * Each review gives an icon, then the string ids of the reviewer's name and of the message.
     */
    val goods: List<UerGoodBean> = listOf(
        UerGoodBean(R.drawable.ic_gov, R.string.vip_good_name_one, R.string.vip_good_msg_one),
        UerGoodBean(R.drawable.ic_usps, R.string.vip_good_name_two, R.string.vip_good_msg_two),
        UerGoodBean(R.drawable.ic_tcp, R.string.vip_good_name_three, R.string.vip_good_msg_three),
    )
}
