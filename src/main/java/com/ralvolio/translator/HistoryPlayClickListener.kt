/*
 * Handles a tap on a history item's play control: it reads the bound history bean and three Lottie
 * views from the holder, and, when the item is neither downloading nor playing, runs a PlayAction
 * at once for a logged-in user or otherwise opens one-key login.
 */
package com.ralvolio.translator

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.module.history.ItemEventListener
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity

class HistoryPlayClickListener(@JvmField val holder: HistoryViewHolder, @JvmField val activity: TextTranslationHistoryActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val bean = holder.getItem() as TextTransHistoryBean
        val holderView = holder.itemView

        val lmLoading = holder.getView(R.id.lm_loading) as LottieAnimationView
        val lmPause = holder.getView(R.id.lm_pause) as LottieAnimationView
        val lmPend = holder.getView(R.id.lm_pend) as LottieAnimationView

        bean.isDowning
        bean.isPlaying
        // A tap while the item is downloading or playing is ignored.
        if (!bean.isDowning && !bean.isPlaying) {
            // This local shadows the field: login uses the holder view's context, while PlayAction
            // gets the activity passed to the constructor.
            val activity = holderView.context as FragmentActivity
            val action = ItemEventListener.PlayAction(bean, lmLoading, lmPause, lmPend, this.activity, holder)
            if (UserManager.isLogin()) {
                action.invoke()
            } else {
                NativeHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
                NativeHelper.oneKeyLogin(activity, AppLoginCallback(activity))
            }
        }
    }

}
