package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref

class ProtocolLinkClickListener(
    interval: Int,
    private val dialog: PrivacyConfirmDialog,
    private val titleRef: Ref.ObjectRef<String>
) : ClickListenerBase(interval) {

    /**
     * The title is read from titleRef at click time; any exception is swallowed, so the click then
     * does nothing.
     */
    override fun onClick(view: View) {
        try {
            val title = titleRef.element
            val bundle = Bundle()
            bundle.putString("url", PhoneLoginHelper.mProtocolParams.protocolUrl)
            bundle.putString("title", title)
            val context = dialog.context
            PhoneLoginWebLauncher.start(context, bundle)
        } catch (e: Exception) {
        }
    }
}
