/*
 * Decides VIP-gated access and routing. showRemainingFreeToast spends one use, first from the free
 * count kept by TextLanguageManager and then from the ad-granted count in IncentiveInfo, and
 * toasts what remains. hasVipAccess checks VIP or free uses only. openPurchasePage opens the
 * member page for VIP users. Otherwise it opens the timed offer page while the bound product's
 * countdown runs, or else the multi-product page.
 */
package com.ralvolio.translator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.multiple.PayVipUserInfoActivity
import com.ralvolio.translator.module.newmultiple.SubMultiProductsActivity
import com.ralvolio.translator.module.vip.VipSingleItemActivity

object VipNavigator {

    /**
     * 消耗一次免费或激励次数，并显示剩余次数提示Toast
     * 如果用户已VIP则不显示
     */
    @JvmStatic
    fun showRemainingFreeToast() {
        // VIP users spend nothing and see no toast.
        if (!UserManager.isVip()) {
            var viewCount = 0

            // Free uses are spent before ad uses. The toast then shows both pools added together:
            // with freeUsedCount going from 0 to 1, 3 - 1 = 2, plus an ad limit of 5 minus 2 used,
            // gives 5.
            if (TextLanguageManager.getInstance().hasFreeUsesLeft()) {
                val languageManager = TextLanguageManager.getInstance()
                if (languageManager.freeUsedCount == -1) {
                    languageManager.freeUsedCount = 0
                }
                // The -1 check above treats an unloaded count as 0 before adding one.
                languageManager.freeUsedCount++
                // Stored where hasFreeUsesLeft reads it back.
                LanguageSpStore.instance.prefs().edit().putInt("free_used_count", languageManager.freeUsedCount).apply()

                // 免费次数上限为 3
                viewCount = Math.max(3 - TextLanguageManager.getInstance().freeUsedCount, 0)

                val incentive = IncentiveInfo.INSTANCE
                val adViewCount = incentive.prefs().getInt("key_ad_vip_count", 0)
                // The ad-use count is re-read from IncentiveInfo's own prefs under the same key
                // name, which is a different store from LanguageSpStore.
                incentive.usedCount = incentive.prefs().getInt("free_used_count", 0)
                viewCount += Math.max(adViewCount - incentive.usedCount, 0)
            } else {
                // Free uses are exhausted, so one ad-granted use is spent if any remain. With a
                // limit of 3 and 1 used, the count becomes 2 and the toast shows 1.
                val incentive = IncentiveInfo.INSTANCE
                if (incentive.usedCount == -1) {
                    incentive.usedCount = incentive.prefs().getInt("free_used_count", 0)
                }
                val adViewLimit = incentive.prefs().getInt("key_ad_vip_count", 0)
                if (incentive.usedCount < adViewLimit) {
                    if (incentive.usedCount == -1) {
                        incentive.usedCount = 0
                    }
                    incentive.usedCount++
                    incentive.prefs().edit().putInt("free_used_count", incentive.usedCount).apply()

                    val adViewCount = incentive.prefs().getInt("key_ad_vip_count", 0)
                    incentive.usedCount = incentive.prefs().getInt("free_used_count", 0)
                    viewCount = Math.max(adViewCount - incentive.usedCount, 0)
                } else {
                    // At or over the limit, nothing is spent and the toast reports no uses left.
                    viewCount = 0
                }
            }

            viewCount.let {
                if (it > 0) {
                    ToastUtil.showToastText(AppContextHolder.getString(R.string.remaining_ad_views_message, it))
                } else {
                    ToastUtil.showToastText(AppContextHolder.getString(R.string.no_remaining_ad_views))
                }
            }
        }
    }

    /**
     * 检查用户是否有VIP权限或剩余免费次数
     * @return true 表示有权限或剩余次数，false 表示需要购买VIP
     */
    @JvmStatic
    fun hasVipAccess(): Boolean {
        // Ad-granted uses counted in showRemainingFreeToast are not part of this check.
        return UserManager.isVip() || TextLanguageManager.getInstance().hasFreeUsesLeft()
    }

    /**
     * 打开购买页面
     * 根据用户VIP状态和VIP倒计时状态，决定打开 PayVipUserInfoActivity、VipSingleItemActivity 或 SubMultiProductsActivity
     * @param context Context，用于启动Activity
     * @param fromSource 来源标识，用于跳转到VipSingleItemActivity时使用
     */
    @JvmStatic
    fun openPurchasePage(context: Context, fromSource: String) {
        if (UserManager.isVip()) {
            val intent = Intent(context, PayVipUserInfoActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
            // Android; an Activity context keeps the current task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            return
        }

        var isAllProductVipCountdownEffective = false

        // With no bound SKU the countdown counts as inactive, so the multi-product page opens.
        val payProductId = VipCountDownTimeManager.skuId
        if (!TextUtils.isEmpty(payProductId)) {
            val startTime = VipCountDownTimeInfo.INSTANCE.prefs().getLong("MyStartTime_$payProductId", -1L)
            val grantedDuration = VipCountDownTimeInfo.INSTANCE.prefs().getLong("MyCountdownTime_$payProductId", -1L)

            // Missing keys give -1 + -1 = -2, which is never after now. With a start of 1000 and a
            // duration of 600000 ms, the offer stays effective until 601000.
            isAllProductVipCountdownEffective = startTime + grantedDuration > System.currentTimeMillis()
        }

        // 统一逻辑：如果绑定的VIP商品在限时优惠期内，跳转到限时购买页
        if (isAllProductVipCountdownEffective) {
            val intent = Intent(context, VipSingleItemActivity::class.java)
            intent.putExtra("fromSource", fromSource)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } else {
            val intent = Intent(context, SubMultiProductsActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


}
