package com.ralvolio.translator.ad

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.ralvolio.translator.AdCallback
import com.ralvolio.translator.AdEventListener
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.R

class AdInterstitialActivity : BaseBindingActivity<ViewDataBinding>(R.layout.activity_ad_interstitial) {
    private var position = ""
    private var translateResult = false

    companion object {
        /** Opens the interstitial for an ad place, as MsgAnyEvent(7, AdInterstitialAction) asks. */
        @JvmStatic
        fun start(context: Context, isTranslateResult: Boolean, position: String) {
            val intent = Intent(context, AdInterstitialActivity::class.java)
                .putExtra("position", position)
                .putExtra("isTranslateResult", isTranslateResult)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        position = intent.getStringExtra("position") ?: ""
        translateResult = intent.getBooleanExtra("isTranslateResult", false)
        val callback = AdCallback(this)
        // The manager is created and given its listener only once per activity instance; a
        // repeated initView call reuses it instead of attaching a second listener.
        if (interstitialAd == null) {
            interstitialAd = InterstitialAdManager.instance.create()
            interstitialAd?.adListener = AdEventListener(this)
        }
        interstitialAd?.show(this, position, translateResult, callback)
    }

    private var interstitialAd: InterstitialAdManager? = null
}
