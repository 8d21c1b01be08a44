/*
 * On click, opens the user protocol page: the protocol URL and a title go into a Bundle, and the
 * phone login activity starts from the dialog's context.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import kotlin.jvm.internal.Ref

class ProtocolLinkClickListener3(groupId: Int, private val dialog: LoginWarnDialog, private val textRef: Ref.ObjectRef<*>) : ColoredClickableSpan(groupId) {

  override fun onClick(v: View) {
    // Read at click time; the reference must then hold a non-null String.
    val title = textRef.element as String
    val bundle = Bundle()
    val url = PhoneLoginHelper.mProtocolParams.userProtocolUrl
    bundle.putString("url", url)
    bundle.putString("title", title)
    val initialFlag = PhoneLoginWebClientActivity.INITIAL_FLAG
    val ctx = dialog.getContext()
    SignUtil.startPhoneLoginActivity(ctx, bundle)
  }
}
