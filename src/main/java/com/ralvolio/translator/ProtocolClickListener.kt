/*
 * A clickable span in the given color that, when tapped, opens WebClientActivity with the renewal
 * protocol url and title taken from string resources.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.base.subscribe.R
import com.ralvolio.translator.module.setting.WebClientActivity

internal class ProtocolClickListener(
    private val owner: MultiProductsFragment,
    color: Int
) : ColoredClickableSpan(color) {

    override fun onClick(view: View) {
        // A detached fragment has a null context, and then the click does nothing.
        owner.context?.let {
            WebClientActivity.Launcher.start(it, Bundle().apply {
                // The url comes from the app's own R class, while the title comes from the
                // imported com.base.subscribe.R.
                putString("url", it.getString(com.ralvolio.translator.R.string.ssfyj_app_ts_vip_renew_url))
                putString("title", it.getString(R.string.string_protocol_renewal))
            })
        }
    }
}
