/*
 * Runs one action per click, chosen by actionId, and casts target to the type that action needs,
 * so a mismatched pair fails with a ClassCastException on click.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.media.picker.R
import com.media.picker.ui.PreviewImageMediaActivity
import com.ralvolio.translator.module.EditResultActivity
import com.ralvolio.translator.module.simultaneous.SimulVoiceEntity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment
import com.ralvolio.translator.widget.CameraIndicator
import com.tools.pay.SubInfoClickHandler
import com.tools.pay.ui.SubInfoActivity

/**
 * Shared click listener; [actionId] selects the action performed on [target]. (The shrunk build
 * also folded the billing library's Alipay-login button (0) and a privacy dialog's confirm button
 * (5) into this class; nothing in the app binds those, so they are not kept.)
 */
class ActionClickListener2(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            // Id 1 finishes the activity that hosts the fragment.
            1 -> (target as SingleProductFragment).let { frag ->
                frag.requireActivity().finish()
            }
            2 -> AutoRenewalVipBuySuccessDialog.handleClick(target as AutoRenewalVipBuySuccessDialog, v)
            3 -> PlPhoneInputFrag.handleClick(target as PlPhoneInputFrag, v)
            // Id 4 toggles whether the media shown in the preview is selected, keeping the shared
            // ImagePickerSelection list in step with the button state.
            4 -> (target as PreviewImageMediaActivity).let { activity ->
                val isSelected = activity.binding.closeButton.isSelected
                // Only a new selection is capped. With limitCount 9 and 9 already picked, an
                // unselected item shows the limit toast and stays unselected, while a selected
                // item can always be dropped.
                if (!isSelected && ImagePickerSelection.selectedMedia.size >= activity.limitCount) {
                    val limitText = activity.getString(R.string.string_limit_hint, activity.limitCount.toString())
                    ToastUtil.showToastText(limitText)
                    return
                }
                activity.binding.closeButton.isSelected = !isSelected
                activity.previewFragment?.let { fragment ->
                    if (activity.binding.closeButton.isSelected) {
                        // Takes the item at the fragment's current position, adds it, and tells
                        // any registered listener that it was picked.
                        val media = fragment.localMediaList[fragment.position]
                        ImagePickerSelection.selectedMedia.add(media)
                        ImagePickerSelection.selectionListener?.also { listener -> listener.onMediaPicked(media, true) }
                    } else {
                        val media = fragment.localMediaList[fragment.position]
                        ImagePickerSelection.unselect(media)
                    }
                }
            }
            6 -> (target as EditResultActivity).let { activity ->
                activity.finish()
            }
            7 -> (target as SimultaneousTranslationFragment).let { fragment ->
                val data = fragment.getAdapter().items
                // Id 7 deletes every selected entry, walking from the end so the indices not yet
                // visited stay valid: [A*, B, C*] removes C at 2, keeps B, and removes A at 0,
                // leaving [B].
                var i = data.size - 1
                while (i > -1) {
                    val entity = data[i] as SimulVoiceEntity
                    if (entity.isSelect) {
                        data.removeAt(i)
                        fragment.getAdapter().notifyItemRemoved(i)
                        fragment.getAdapter().notifyItemRangeChanged(0, data.size)
                    }
                    i--
                }
                fragment.entries.clear()
            }
            // Id 8 goes to the indicator, and every other id expects target to be a
            // SubInfoActivity.
            8 -> (target as CameraIndicator).handleClick(v)
            else -> SubInfoClickHandler.handleClick(target as SubInfoActivity, v)
        }
    }
}
