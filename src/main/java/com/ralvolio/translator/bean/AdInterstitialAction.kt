package com.ralvolio.translator.bean

/**
 * Asks for an interstitial ad after a screen closes: whether the screen showed a translation
 * result, and the ad place it is for.
 */
data class AdInterstitialAction(val isTranslateResult: Boolean, val position: String)
