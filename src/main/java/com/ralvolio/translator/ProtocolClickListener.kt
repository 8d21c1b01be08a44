package com.ralvolio.translator

import android.content.Context
import android.view.View
import com.base.subscribe.R

internal class ProtocolClickListener(
    private val owner: MultProductFragment,
    color: Int
) : ColoredClickableSpan(color) {

    override fun onClick(view: View) {
        // Does nothing while the fragment is detached, because its context is null then.
        owner.context?.let {
            WebPageLauncher.launchIntentFromH5(
                it, owner.renewalProtocolUrl, it.getString(
                    R.string.string_protocol_renewal
                )
            )
        }
    }
}
