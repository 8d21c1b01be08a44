package com.ralvolio.translator

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.callaren.phonelogin.login.HwLoginFrag
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.media.picker.ui.MediaPickerActivity
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.setting.ExperiencePlanActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

/**
 * type decides which class target is cast to, so a mismatched pair throws ClassCastException. Any
 * type outside 0 to 7 treats target as SimultaneousTranslationFragment.
 */
internal class ViewClickDispatcher2 (private val target: Any, private val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                val fragment = target as MultProductFragment
                fragment.context?.let {
                    ContextCompat.startActivity(it, Intent(it, MemberNoticeActivity::class.java), null)
                }
            }
            1 -> {
                val dialog = target as CancelRenewalDialog
                // The confirm callback runs before the dialog closes.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as HwLoginFrag
                HwLoginFrag.onViewClicked(fragment, view)
            }
            3 -> {
                val activity = target as PhoneLoginWebClientActivity
                activity.finish()
            }
            4 -> {
                val activity = target as MediaPickerActivity
                // The click toggles the folder popup. An open one is dismissed. Otherwise the
                // arrow rotates and the popup gets the current folder list before showing below
                // the title.
                val selected = activity.folderPopup.value.isShowing
                if (selected) {
                    activity.folderPopup.value.dismiss()
                } else {
                    activity.binding.arrowView.startAnimation(AnimationUtils.loadAnimation(activity, com.media.picker.R.anim.anim_ratete_in_180))
                    activity.folderPopup.value.folders = activity.pickerFragment?.viewModel?.value?.folderList
                    activity.folderPopup.value.showAsDropDown(activity.binding.titleLayout, 0, 0, Gravity.BOTTOM)
                }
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
                val activity = target as ExperiencePlanActivity
                val binding = activity.binding as ExperiencePlanBinding?
                binding?.planSwitch?.isSelected = binding?.planSwitch?.isSelected?.not() ?: false
                AudioControlPrefs.instance.putBoolean("key_experience_plan", binding?.planSwitch?.isSelected ?: false)
            }
            else -> {
                val fragment = target as SimultaneousTranslationFragment
                fragment.activity?.finish()
            }
        }
    }
}
