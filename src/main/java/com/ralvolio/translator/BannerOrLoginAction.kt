/*
 * Invoking it runs one of two actions picked by type: 0 posts a DelayedActionRunnable on the
 * banner indicator target, and any other value opens the login activity from the fragment target's
 * context.
 */
package com.ralvolio.translator

import android.content.Intent
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator

class BannerOrLoginAction(val target: Any, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if target does not match what type selects.
                val indicator = target as BaseBannerIndicator
                indicator.post(DelayedActionRunnable(indicator, 1))
            }
            else -> {
                val fragment = target as SubFeatureFragment
                val ctx = fragment.context
                if (ctx != null) {
                    val intent = Intent(ctx, ALiLoginActivity::class.java)
                    ctx.startActivity(intent)
                }
            }
        }
    }
}
