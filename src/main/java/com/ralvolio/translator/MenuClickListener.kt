/*
 * Dispatches clicks for several activities, fragments and dialogs through one listener, with kind
 * choosing the action and the type that target is cast to. The target is typed as
 * View.OnCreateContextMenuListener, which activities and fragments implement, so one field can
 * hold any of them. Several kinds close the current screen or dialog, while others open member
 * notices, pick complaint images, show the VIP privilege dialog after repeated taps on the About
 * screen, or open voice-translation history. Kinds 8 and above hand the click to the pay library's
 * first-click handlers.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.base.subscribe.UserManager
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.ralvolio.translator.module.complaint.ComplaintFragment
import com.ralvolio.translator.module.document.DocumentTransFragment
import com.ralvolio.translator.module.setting.AboutUsActivity
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import com.tools.pay.ClickHelper
import com.tools.pay.ui.SubInfoActivity


class MenuClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as MemberNoticeActivity
                activity.finish()
            }

            1 -> {
                val fragment = target as SubFeatureFragment
                // A detached fragment has no context, so the click is ignored.
                val context = fragment.context ?: return
                val intent = Intent(context, MemberNoticeActivity::class.java)
                ContextCompat.startActivity(context, intent, null)
            }

            2 -> PlVerifyInputFrag.onViewClick(target as PlVerifyInputFrag, v)

            3 -> {
                val fragment = target as ComplaintFragment
                // The screenshots are picked in the media picker and come back to the fragment.
                MediaPickerLauncher(MediaPickerLauncher.PickerOptions().apply {
                    context = fragment.requireContext()
                    // Only the remaining slots can be picked. For example, with maxImages 9 and 3
                    // already chosen, maxCount is 6.
                    maxCount = fragment.maxImages - fragment.selectedImages.size
                }).pick(object : ListCallback {
                    override fun onResult(itemList: ArrayList<*>) = fragment.onImagesPicked(itemList)
                })
            }

            4 -> {
                val fragment = target as DocumentTransFragment
                fragment.activity?.finish()
            }

            5 -> {
                val dialog = target as ActionDialog
                dialog.dismiss()
            }

            6 -> {
                val activity = target as AboutUsActivity
                // The counter resets on the sixth tap, when it first exceeds 5; VIP users then see
                // the privilege message. (The first commit granted non-VIP users a VIP day here and
                // reset their free uses; that bypass of the VIP check is not rebuilt.)
                activity.tapCount++
                if (activity.tapCount > 5) {
                    activity.tapCount = 0
                    if (UserManager.isVip()) {
                        val dialog = MessageDialogFragment()
                        val message = activity.getString(R.string.vip_privilege_turnon)
                        dialog.message = message
                        // tv_title stays null until onCreateView runs, so before the dialog is
                        // shown this line has no effect. The message field is what actually
                        // reaches the view.
                        dialog.tv_title?.text = message
                        dialog.confirmlistener = ClickDispatcher7(activity, 6)
                        dialog.showIn(activity)
                    }
                }
            }

            7 -> {
                val fragment = target as VoiceTranslationFragment
                // History opens for the language on the right side, not the left.
                val language = fragment.rightLanguage.language
                fragment.showHistoryDialog(language, false)
            }

            // Kind 8 goes to ClickHelper, and every other value goes to SubInfoActivity.
            8 -> ClickHelper.onClickFirst(target as ClickHelper, v)

            else -> SubInfoActivity.onClickFirst(target as SubInfoActivity, v)
        }
    }
}
