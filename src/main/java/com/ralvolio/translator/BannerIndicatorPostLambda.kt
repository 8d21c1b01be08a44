package com.ralvolio.translator

import com.lib.banner.indictor.BannerIndicator

internal class BannerIndicatorPostLambda(private val indicator: BannerIndicator) : () -> Unit {

    override fun invoke() {
        // Defers the runnable onto the view's message queue instead of running it inline.
        indicator.post(ViewPostRunnable(indicator, 0))
    }
}
