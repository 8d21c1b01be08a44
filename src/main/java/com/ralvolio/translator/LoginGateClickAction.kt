package com.ralvolio.translator

import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.View
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.landscapescreenshow.LandscapeScreenShowActivity
import kotlinx.coroutines.launch

/**
 * Click action that asks for login first and otherwise hands both texts to [TtsUploader].
 */
class LoginGateClickAction(
    @JvmField val activity: LandscapeScreenShowActivity,
    @JvmField val sourceText: String?,
    @JvmField val targetText: String?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!UserManager.isLogin()) {
            // The screen switches to portrait before the login check is launched. The click ends
            // there, and no upload starts.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            AppScopes.appScope.launch { LandscapeLoginCheck(600L, activity).checkUserEntitlement() }
            return
        }
        val str = sourceText
        // A null or empty text on either side ends the click silently.
        if (TextUtils.isEmpty(str)) {
            return
        }
        val str2 = targetText
        if (TextUtils.isEmpty(str2)) {
            return
        }
        // The non-null assertions hold here, since isEmpty returned false, which rules out null.
        TtsUploader.upload(activity, str!!, str2!!, LandscapeTtsCallback(activity))
    }
}
