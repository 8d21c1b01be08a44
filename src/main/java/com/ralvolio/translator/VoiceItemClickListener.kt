/*
 * Click listener for a voice translation row that ignores the tap while the item is downloading or
 * playing. A logged-in user gets VoiceItemClickAction right away; otherwise one-key login opens,
 * with the bottom button set from the pay SDK support check.
 */
package com.ralvolio.translator

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.database.bean.VoiceTransBean

class VoiceItemClickListener(val data: VoiceTransBean, val holder: VoiceTransAdapter.BaseVoiceViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        if (data.isDowning) return
        if (data.isPlaying) return
        // The cast throws ClassCastException if the item view's context is not a FragmentActivity.
        val activity = holder.itemView.context as FragmentActivity
        val action = VoiceItemClickAction(data, holder)
        // Logged-in users play right away; others are sent to the login flow first
        val loggedIn = UserManager.isLogin()
        if (loggedIn) {
            action.invoke()
        } else {
            val huaweiAvailable = PaySdkManager.isSupportHuaweiPay()
            NativeHelper.showBottomButton(huaweiAvailable)
            NativeHelper.oneKeyLogin(activity, AppLoginCallback(activity))
        }
    }
}
