/*
 * Handles a click for one of several screens, picked by the id given at construction, casting
 * target to the type that branch expects. Branches flip a view's selected state, sometimes saving
 * it or posting an event, open the renewal screen, confirm and clear history, pass the click to a
 * screen's own handler, finish an activity or copy text.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.base.subscribe.template.SubDefaultCancelRenewalDialog
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.media.picker.ui.PreviewImageMediaActivity
import com.ralvolio.translator.event.MsgAnyEvent
import com.ralvolio.translator.login.WxLoginActivity
import com.ralvolio.translator.module.document.DocumentTranslationHistoryActivity
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity
import com.ralvolio.translator.module.screen.ScreenTranslationActivity
import com.ralvolio.translator.module.setting.SettingActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * If target is not the type the id's branch casts to, the cast throws ClassCastException on click.
 */
class ClickDispatcher6(
    val target: View.OnCreateContextMenuListener,
    val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val fragment = target as SubFeatureFragment
                val context = fragment.context
                // A detached fragment has no context, so nothing is launched then.
                if (context != null) {
                    RenewalManagerActivity.launch(context)
                }
            }
            1 -> {
                val activity = target as ALiLoginActivity
                activity.viewBinding.checkView.isSelected = !activity.viewBinding.checkView.isSelected
            }
            // Branches 2 and 3 pass the clicked view on, so those screens decide what to do by
            // which view was hit.
            2 -> SubDefaultCancelRenewalDialog.onViewClick(target as SubDefaultCancelRenewalDialog, view)
            3 -> PlNoSmsFrag.onViewClick(target as PlNoSmsFrag, view)
            4 -> (target as PreviewImageMediaActivity).finish()
            6 -> {
                val binding = (target as WxLoginActivity).binding
                // If binding or agreementText is null, the whole assignment is skipped and the
                // click does nothing.
                binding?.agreementText?.isSelected = !(binding?.agreementText?.isSelected ?: false)
            }
            7 -> {
                val activity = target as DocumentTranslationHistoryActivity
                val dialog = ConfirmDialog()
                val content = activity.getString(2131821292)
                // contentView may be null at this point; content keeps the text either way.
                dialog.content = content
                dialog.contentView?.text = content
                // Clearing starts only after the user confirms and runs in lifecycleScope, so it
                // is cancelled if the activity is destroyed first.
                dialog.onConfirmListener = { activity.lifecycleScope.launch { ClearHistoryCoroutine(activity)(this) } }
                dialog.show(activity)
            }
            8 -> {
                val activity = target as TextTranslationHistoryActivity
                val dialog = ConfirmDialog()
                val content = activity.getString(2131821292)
                dialog.content = content
                dialog.contentView?.text = content
                dialog.onConfirmListener = { activity.lifecycleScope.launch { ClearHistoryCoroutine2(activity).invokeSuspend() } }
                dialog.show(activity)
            }
            9 -> {
                val binding = (target as ScreenTranslationActivity).binding
                if (binding != null) {
                    val autoHideView = binding.autoHideToggle
                    autoHideView.isSelected = !autoHideView.isSelected
                    val selected = autoHideView.isSelected
                    // The preference is written before the event is posted, so subscribers that
                    // read it on the event see the new value.
                    AppConfigSp.instanceLazy.value.putBoolean("key_is_auto_hide_float_button", selected)
                    EventBus.getDefault().post(MsgAnyEvent(12, autoHideView.isSelected))
                }
            }
            10 -> {
                val activity = target as SettingActivity
                val binding = activity.binding
                // With a null binding nothing toggles, and the preference below is then written as
                // false.
                binding?.autoPlayView?.isSelected = !(binding?.autoPlayView?.isSelected ?: true)
                AudioControlPrefs.InstanceHolder.getInstance().putBoolean(
                    "key_is_auto_play",
                    activity.binding?.autoPlayView?.isSelected ?: false
                )
            }
            else -> {
                val fragment = target as SimultaneousTranslationFragment
                val context = fragment.context
                if (context != null) {
                    val text = fragment.getSelectedText()
                    // Any id without its own branch lands here; an empty selection copies nothing.
                    if (text.length > 0) {
                        ClipboardUtils.copyText(context, text)
                    }
                }
            }
        }
    }
}
