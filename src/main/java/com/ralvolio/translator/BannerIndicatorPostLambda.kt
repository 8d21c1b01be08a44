package com.ralvolio.translator

import com.lib.banner.indictor.BannerIndicator

internal class BannerIndicatorPostLambda(private val indicator: BannerIndicator) : () -> Unit {

    override fun invoke() {
        // Defers the dots update onto the view's message queue instead of running it inline.
        indicator.post(indicator::d)
    }
}
