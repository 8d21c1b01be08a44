/*
 * A clickable span in the given text color. On click it opens the login activity's privacy policy
 * URL through WebNavigator, titled with the privacy policy string.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity

class PrivacyPolicyClickListener(context: ALiLoginActivity,textColor:Int) : ColoredClickableSpan(textColor) {

    val activity = context

    override fun onClick(v: View) {
        WebNavigator.open(
            activity,
            activity.privacyPolicyUrl,
            activity.getString(R.string.str_privacy_policy)
        )
    }

}
