package com.ralvolio.translator

import android.view.View
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.setting.ExperiencePlanActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

/**
 * type decides which class target is cast to, so a mismatched pair throws ClassCastException. Any
 * type other than 3, 5, 6 and 7 treats target as SimultaneousTranslationFragment.
 */
internal class ViewClickDispatcher2 (private val target: Any, private val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            3 -> {
                val activity = target as PhoneLoginWebClientActivity
                activity.finish()
            }
            5 -> {
                val dialog = target as MessageDialogFragment
                dialog.dialog?.dismiss()
            }
            6 -> {
                val service = target as FloatButtonService
                // The click is forwarded to the ball only while it is attached.
                if (service.floatBallView?.isAttachedToWindow == true) {
                    service.floatBallView?.onOverlayClicked(view)
                }
                // WindowManager.removeView throws for a view that is not attached, hence the
                // guard.
                if (view.isAttachedToWindow) {
                    service.windowManager?.removeView(view)
                }
            }
            7 -> {
                // The clicked view is the activity's switch; its selected state is the setting.
                target as ExperiencePlanActivity
                view.isSelected = !view.isSelected
                AudioControlPrefs.InstanceHolder.getInstance().putBoolean("key_experience_plan", view.isSelected)
            }
            else -> {
                val fragment = target as SimultaneousTranslationFragment
                fragment.activity?.finish()
            }
        }
    }
}
