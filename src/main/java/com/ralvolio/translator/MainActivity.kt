/*
 * Hosts the main tab screen. It binds the click actions for the header and the second, third and
 * fourth rows, and exposes setters that toggle each tab's icon and label selected state. In
 * `onResume` it selects the fourth tab and clears the others. While it is alive it is registered
 * on the default EventBus, and it turns code-7 events into an interstitial ad screen. `onDestroy`
 * clears the pay SDK's local data and unregisters from the bus.
 */
package com.ralvolio.translator

import com.base.subscribe.PaySdkManager
import com.ralvolio.translator.ad.AdInterstitialActivity
import com.ralvolio.translator.bean.AdInterstitialAction
import com.ralvolio.translator.event.MsgAnyEvent
import com.umeng.message.PushAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseBindingActivity<ActivityMainBinding>(R.layout.activity_main) {

    override fun initView() {
        PaySdkManager.checkHuaWeiAppUpdate(this)
        // The check stops a second `register` call for the same subscriber if `initView` runs
        // again, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Each click object receives this activity, so its handler can call back into the tab
        // setters or start screens. A row that is missing from the binding simply gets no
        // listener.
        binding?.rowThird?.let { ViewClickBinder.bind(it, SimultaneousTabClickLambda(this)) }
        binding?.rowFourth?.let { ViewClickBinder.bind(it, VoiceTabClickAction(this)) }
        binding?.rowSecond?.let { ViewClickBinder.bind(it, PhotoTabClickListener(this)) }
        binding?.headerLayout?.let { ViewClickBinder.bind(it, MainTabClickHandler(this)) }
        PushAgent.getInstance(this).onAppStart()
    }


    fun setFirstTabSelected(isSelect: Boolean) {
        binding?.iconFirst?.isSelected = isSelect
        binding?.titleText?.isSelected = isSelect
    }

    fun setSecondTabSelected(isSelect: Boolean) {
        binding?.iconSecond?.isSelected = isSelect
        binding?.iconSecond?.isSelected = isSelect
    }

    fun setThirdTabSelected(isSelect: Boolean) {
        binding?.iconThird?.isSelected = isSelect
        binding?.subtitleText?.isSelected = isSelect
    }

    fun setFourthTabSelected(isSelect: Boolean) {
        binding?.iconFourth?.isSelected = isSelect
        binding?.valueText?.isSelected = isSelect
    }

    fun setFifthTabSelected(isSelect: Boolean) {
        binding?.iconFifth?.isSelected = isSelect
        binding?.footerText?.isSelected = isSelect
    }

    /**
     * The pay SDK data is cleared before `super.onDestroy()`, while unregistering happens after
     * it; the guard avoids unregistering a subscriber that was never registered.
     */
    override fun onDestroy() {
        PaySdkManager.clearAllLocalData()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, so starting an activity from the handler is allowed even when
     * the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(msgEvent: MsgAnyEvent) {
        if (msgEvent.code == 7) {
            // For code 7 the payload must be an `AdInterstitialAction`; any other type throws
            // `ClassCastException` here.
            val action = msgEvent.any as AdInterstitialAction
            AdInterstitialActivity.start(this, action.isTranslateResult, action.position)
        }
    }


    /**
     * Each time the screen returns to the foreground, the tab highlight is reset with only the
     * fourth tab shown as selected.
     */
    override fun onResume() {
        super.onResume()
        setFourthTabSelected(true)
        setThirdTabSelected(false)
        setFifthTabSelected(false)
        setFirstTabSelected(false)
        setSecondTabSelected(false)
    }

    companion object {
        const val TAB_INDEX = 0
    }
}
