// Stand-in for the app's interstitial ad manager over its ad SDK (not rebuilt here). No ad network is
// reached, so no ad is ever loaded: show() reports to the callback that nothing was shown, and the
// listener never hears of an ad.
package com.ralvolio.translator.ad

import android.app.Activity

class InterstitialAdManager {

    /** Hears of the ad's life once one is shown. */
    interface AdListener {
        fun onAdClosed()
    }

    /** Hears whether show() put an ad on screen. */
    interface ShowCallback {
        fun onResult(shown: Boolean)
    }

    var adListener: AdListener? = null

    fun show(activity: Activity, position: String, isTranslateResult: Boolean, callback: ShowCallback) {
        callback.onResult(false)
    }

    class Provider {
        fun create(): InterstitialAdManager = InterstitialAdManager()
    }

    companion object {
        @JvmStatic
        val instance = Provider()
    }
}
