package com.ralvolio.translator.ad

import com.ralvolio.translator.AdCallback
import com.ralvolio.translator.AdEventListener
import com.ralvolio.translator.AdInterstitialBinding
import com.ralvolio.translator.BaseActivity
import com.ralvolio.translator.R

class AdInterstitialActivity : BaseActivity<AdInterstitialBinding>(R.layout.ad_interstitial) {
    private var position = ""
    private var translateResult = false

    companion object

    override fun initData() {
        position = intent.getStringExtra("position") ?: ""
        translateResult = intent.getBooleanExtra("isTranslateResult", false)
        val callback = AdCallback(this)
        // The manager is created and given its listener only once per activity instance; a
        // repeated initData call reuses it instead of attaching a second listener.
        if (interstitialAd == null) {
            interstitialAd = InterstitialAdManager.instance.create()
            interstitialAd?.adListener = AdEventListener(this)
        }
        interstitialAd?.show(this, position, translateResult, callback)
    }

    private var interstitialAd: InterstitialAdManager? = null
}
