package com.ralvolio.translator

import com.ralvolio.translator.ad.AdInterstitialActivity
import com.ralvolio.translator.ad.InterstitialAdManager

/** The interstitial screen closes with its ad. */
class AdEventListener(private val activity: AdInterstitialActivity) : InterstitialAdManager.AdListener {
    override fun onAdClosed() {
        activity.finish()
    }
}
