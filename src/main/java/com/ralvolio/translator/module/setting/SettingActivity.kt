/*
 * Builds the settings screen: initView reads the stored playback speed, auto-play and
 * personalized-recommendation flags into the views, styles the speed seek bar, and wires each
 * panel and button to a click handler object built with this activity. Account state is drawn by
 * refreshUserInfo (avatar, name, expiry line) and updateVipState (VIP banner texts). Both read
 * UserManager directly and can be called again at any time. Background work starts from initView
 * as coroutines in lifecycleScope, two of them handed to LifecycleLaunchUtil with the RESUMED
 * state. wasVip holds the VIP flag seen at construction so that onResume can react once the user
 * becomes VIP.
 */
package com.ralvolio.translator.module.setting

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import com.ralvolio.translator.AudioControlPrefs
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ClickDispatcher2
import com.ralvolio.translator.ClickDispatcher6
import com.ralvolio.translator.ClickRouter
import com.ralvolio.translator.ContactUsInfoNetAdapter
import com.ralvolio.translator.CryptoUtil
import com.ralvolio.translator.DateFormatter
import com.ralvolio.translator.DensityUtils
import com.ralvolio.translator.FinishClickListener
import com.ralvolio.translator.LifecycleCallbackT
import com.ralvolio.translator.LifecycleLaunchUtil
import com.ralvolio.translator.LoadingDialog
import com.ralvolio.translator.MainLayoutBinding
import com.ralvolio.translator.OpenAboutUsClickListener
import com.ralvolio.translator.PrefsHolder
import com.ralvolio.translator.R
import com.ralvolio.translator.SettingComplaintAction
import com.ralvolio.translator.SettingContactClickAction
import com.ralvolio.translator.SettingInsetsListener
import com.ralvolio.translator.SettingNoticeClickHandler
import com.ralvolio.translator.SettingResumeCollector
import com.ralvolio.translator.SettingResumedCollector
import com.ralvolio.translator.SettingRxLaunchAction
import com.ralvolio.translator.SettingScrollListener
import com.ralvolio.translator.SpeedSeekBarListener
import com.ralvolio.translator.VipCheckClick
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.ViewClickDispatcher
import kotlinx.coroutines.launch

class SettingActivity : BaseBindingActivity<MainLayoutBinding>(R.layout.activity_setting) {
    companion object { const val DEFAULT_FLAG = 0 }
    /** Service phone and hours from GET /contact_us/info; null until they have been fetched. */
    var contactPhone: String? = null
    /** Set when the user card opens the login screen; the next resume toasts a completed login. */
    var autoPlay = false
    var contactRemark: String? = null
    var notificationsEnabled = false
    /**
     * Captured when the activity object is created. onResume compares it with the current VIP flag
     * and updates it only when the user has become VIP.
     */
    var wasVip = UserManager.isVip()
    val contactUsRepository = ContactUsInfoNetAdapter()
    /**
     * Lazy, so the LoadingDialog is built on the first read of presenter.value and not when the
     * activity is created.
     */
    val presenter: Lazy<LoadingDialog> = lazy { LoadingDialog(this, false) }

    override fun initView() {
        binding?.topDivider?.let {
            // SettingInsetsListener handles the window insets that reach topDivider, and it also
            // gets a reference to the activity.
            ViewCompat.setOnApplyWindowInsetsListener(it, SettingInsetsListener(this, it))
        }
        // This is the stored speed multiplier. When nothing has been saved it defaults to 1f,
        // which lies inside the 0.5 to 2 range set below.
        val playSpeed = AudioControlPrefs.InstanceHolder.getInstance().getFloat("key_play_speed", 1f)
        binding?.speedSeekBar?.configBuilder?.let { configBuilder ->
            configBuilder.min = 0.5f
            configBuilder.max = 2f
            configBuilder.progress = playSpeed
            configBuilder.showSectionText = true
            configBuilder.sectionTextSize = DensityUtils.dpToPx(4f)
            configBuilder.thumbRadius = DensityUtils.dpToPx(12f)
            configBuilder.trackSize = DensityUtils.dpToPx(12f)
            configBuilder.showThumbText = true
            val unselectedColor: Int = ContextCompat.getColor(this, R.color.cl_16181b)
            configBuilder.trackColor = unselectedColor
            configBuilder.thumbColor = unselectedColor
            val color: Int = ContextCompat.getColor(this, R.color.c_666666)
            configBuilder.sectionTextColor = color
            configBuilder.bubbleColor = color
            configBuilder.bubbleTextColor = color
            configBuilder.thumbTextColor = color
            // Overrides the bubble colour assigned above. The bubble ends up color_999999 while
            // its text stays c_666666.
            configBuilder.bubbleColor = ContextCompat.getColor(this, R.color.color_999999)
            // Six sections over the range 0.5 to 2 put the marks 0.25 apart: 0.5, 0.75, 1.0, and
            // so on up to 2.0.
            configBuilder.sectionCount = 6
            configBuilder.showSectionMark = true
            configBuilder.autoAdjustSectionMark = true
            // Applies the builder's values to the seek bar.
            configBuilder.build()
            // Launched only when the seek bar and its config builder exist, because the launch
            // sits inside this let block.
            lifecycleScope.launch { SettingResumedCollector(this@SettingActivity).invoke() }
        }
        binding?.autoPlayView?.isSelected = AudioControlPrefs.InstanceHolder.getInstance().getBoolean("key_is_auto_play", false)
        binding?.personalizedSwitch?.isSelected = PrefsHolder.getBoolean("key_personalized_recommend", true)
        binding?.playButton?.let { Glide.with(it).load(R.drawable.agreement_desc).into(it) }
        binding?.shareButton?.let { Glide.with(it).load(R.drawable.setting_share_icon).into(it) }
        binding?.personalizedSwitch?.isSelected = PrefsHolder.getBoolean("key_personalized_recommend", true)
        binding?.autoPlayView?.setOnClickListener(ClickDispatcher6(this, 10))
        binding?.personalizedSwitch?.setOnClickListener(ClickDispatcher2(this, 6))
        binding?.backButton?.let {
            ViewClickBinder.bind(it, FinishClickListener(this))
        }
        binding?.rootLayout?.setOnClickListener(ViewClickDispatcher(this, 5))
        binding?.contentLayout?.setOnClickListener(ClickRouter(this, 6))
        binding?.bottomPanel?.let {
            ViewClickBinder.bind(it, SettingContactClickAction(this))
        }
        binding?.topPanel?.let {
            ViewClickBinder.bind(it, OpenAboutUsClickListener(this))
        }
        binding?.middlePanel?.let {
            ViewClickBinder.bind(it, SettingComplaintAction(this))
        }
        binding?.speedSeekBar?.setOnProgressChangedListener(SpeedSeekBarListener())
        binding?.nextButton?.let {
            ViewClickBinder.bind(it, SettingNoticeClickHandler(this))
        }
        binding?.scrollContainer?.setOnScrollChangeListener(SettingScrollListener(this))
        binding?.footerPanel?.let {
            ViewClickBinder.bind(it, VipCheckClick(this))
        }
        // Both actions receive this activity and run under LifecycleLaunchUtil with
        // Lifecycle.State.RESUMED. The plain coroutine launched next runs alongside them.
        LifecycleLaunchUtil.launchRepeatOnLifecycle(lifecycleScope, this, Lifecycle.State.RESUMED, LifecycleCallbackT(this))
        LifecycleLaunchUtil.launchRepeatOnLifecycle(lifecycleScope, this, Lifecycle.State.RESUMED, SettingRxLaunchAction(this))
        lifecycleScope.launch { SettingResumeCollector(this@SettingActivity).collect() }
    }
    /**
     * Fills the user card from the locally stored user info, with no network call. Example: a
     * logged-in user with a blank nickname sees the Google_user string, while a guest with a blank
     * nickname sees visitor.
     */
    fun refreshUserInfo() {
        val user = UserManager.getLocalUserInfo()
        binding?.avatarImage?.let {
            // Falls back to the default person icon when there is no user or no avatar. The same
            // icon is also passed as the placeholder.
            val avatar = user?.avatar ?: R.drawable.ssfyj_app_icon_ts_person
            CryptoUtil.loadImage(it, avatar, R.drawable.ssfyj_app_icon_ts_person)
        }
        if (user != null) {
            if (user.nickName.isBlank()) {
                val text = if (UserManager.isLogin()) R.string.Google_user else R.string.visitor
                binding?.timeText?.text = getText(text)
            } else {
                binding?.timeText?.text = user.nickName
            }
            if (user.isVip) {
                binding?.durationText?.visibility = View.VISIBLE
                // The expiry date is shown only for a positive timestamp, formatted as
                // year-month-day. With zero or less the line stays visible but keeps whatever text
                // it already had.
                if ((user.vipExpireTimeTimestamp) > 0) {
                    val time = DateFormatter.format(user.vipExpireTimeTimestamp, "yyyy-MM-dd")
                    binding?.durationText?.text = getString(R.string.expireTime, time)
                }
            } else {
                // For a non-VIP user, a logged-in account shows no expiry line, while a logged-out
                // one shows the please-login prompt.
                binding?.durationText?.visibility = if (UserManager.isLogin()) View.GONE else View.VISIBLE
                binding?.durationText?.text = getString(R.string.pleaseLogin)
            }
        } else {
            // With no stored user at all, the card is drawn like a logged-out visitor.
            binding?.durationText?.text = getString(R.string.pleaseLogin)
            binding?.durationText?.visibility = View.VISIBLE
        }
    }
    /**
     * The visible flag controls only menuButton. The banner texts depend on UserManager.isVip()
     * alone.
     */
    fun updateVipState(visible: Boolean) {
        binding?.menuButton?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding?.rootLayout?.visibility = View.VISIBLE
        } else {
            binding?.rootLayout?.visibility = View.VISIBLE
        }
        if (UserManager.isVip()) {
            val vipExpireTimeTimestamp = UserManager.vipExpireTimeTimestamp()
            // A timestamp of -1 maps to the exception label and any positive value maps to
            // remainDay. A value of 0 or any other negative value leaves labelText unchanged.
            if (vipExpireTimeTimestamp == -1L) {
                binding?.labelText?.text = getString(R.string.exception)
            } else if (vipExpireTimeTimestamp > 0) {
                binding?.labelText?.text = getString(R.string.remainDay)
            }
            binding?.valueText?.visibility = View.GONE
            binding?.mainTitleText?.text = getString(R.string.vipActivated)
        } else {
            // Non-VIP users get the upgrade pitch with the yearly-discount label, and valueText is
            // shown.
            binding?.mainTitleText?.text = getString(R.string.becomeVip)
            binding?.labelText?.text = getString(R.string.yearlyDiscount)
            binding?.valueText?.visibility = View.VISIBLE
        }
    }
    override fun onResume() {
        // Only a switch to VIP is acted on: the card is hidden and wasVip is updated, so this does
        // not run again. A switch away from VIP leaves both as they are.
        if (wasVip != UserManager.isVip()) {
            if (UserManager.isVip()) {
                wasVip = UserManager.isVip()
                binding?.cardView?.visibility = View.GONE
            }
        }
        super.onResume()
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
