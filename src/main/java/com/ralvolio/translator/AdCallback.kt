package com.ralvolio.translator

import com.ralvolio.translator.ad.AdInterstitialActivity
import com.ralvolio.translator.ad.InterstitialAdManager

/** The interstitial screen closes at once when no ad could be shown. */
class AdCallback(private val activity: AdInterstitialActivity) : InterstitialAdManager.ShowCallback {
    override fun onResult(shown: Boolean) {
        if (!shown) activity.finish()
    }
}
