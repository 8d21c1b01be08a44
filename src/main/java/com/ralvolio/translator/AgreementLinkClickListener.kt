package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref

class AgreementLinkClickListener(
    linkColor: Int,
    private val dialog: PrivacyConfirmDialog,
    private val titleRef: Ref.ObjectRef<String>
) : ColoredClickableSpan(linkColor) {

    /**
     * The title is read from titleRef at click time; any exception is swallowed, so the click then
     * does nothing.
     */
    override fun onClick(view: View) {
        try {
            val title = titleRef.element
            val bundle = Bundle()
            bundle.putString("url", PhoneLoginHelper.mProtocolParams.userProtocolUrl)
            bundle.putString("title", title)
            val context = dialog.context
            SignUtil.startPhoneLoginActivity(context, bundle)
        } catch (e: Exception) {
        }
    }
}
