package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.`fun`.report.sdk.AppUpgradeActivity
import com.callaren.phonelogin.login.HwLoginFrag
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.media.picker.ui.MediaPickerActivity
import com.ralvolio.translator.module.document.DocTransResultActivity
import com.ralvolio.translator.module.setting.LogoutActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

/**
 * Click listener shared by several screens; [kind] selects the handler run on [target].
 */
class ClickRouter4(
    @JvmField val target: View.OnCreateContextMenuListener,
    @JvmField val kind: Int,
) : View.OnClickListener {

    /**
     * The kind picks the handler, and target must be the class that handler casts it to. A
     * mismatched pair throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as SubscribeNoticeDialog
                // The confirm callback runs before dismiss. With no callback the dialog only
                // closes.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            1 -> {
                val fragment = target as MultProductFragment
                val index = fragment.selectedIndex()
                val entity = fragment.productViewModel().selectedProduct()
                if (entity != null) {
                    // When offline, only the toast is shown. No report, pay callback or payment
                    // follows.
                    if (!NetworkState.get().isAvailable()) {
                        Toast.makeText(
                            fragment.context,
                            com.base.subscribe.R.string.string_network_error,
                            Toast.LENGTH_SHORT,
                        ).show()
                    } else {
                        LogUtil.debug("XhReport", "event = pay_click")
                        // The debug line is always logged, but the event is sent only when the
                        // stored config matches the current one.
                        if (ReportUtils.matches(EventReporter.config, EventReporter.currentConfig())) {
                            EventReporter.report("pay_click", null, false)
                        }
                        // The pay callback fires before the agreement check, so it also runs when
                        // payment is held back for the agreement.
                        fragment.subCallback?.clickPay(fragment.payScene, entity.createRealPayProductEntity(index))
                        // Products that are not subscriptions, or a checked agreement box, go
                        // straight to payment.
                        if (entity.isSubProduct && !fragment.requireBinding().agreementCheckBox.isChecked) {
                            // The agreement must be accepted first; show the agreement dialog unless it is already visible
                            val shownDialog = fragment.agreementDialog
                            if (shownDialog == null || !shownDialog.isShowing) {
                                // A new dialog is built only when a product is selected and the
                                // fragment has a context. Otherwise any dialog kept from before is
                                // shown again.
                                val selected = fragment.productViewModel().selectedProduct()
                                if (selected != null) {
                                    val context = fragment.context
                                    if (context != null) {
                                        val dialog = SubscribeAgreementDialog(
                                            context,
                                            selected,
                                            MultProductAction(fragment, selected, 0),
                                        )
                                        dialog.dialogCallback = fragment.dialogCallback
                                        fragment.agreementDialog = dialog
                                    }
                                }
                                fragment.agreementDialog?.show()
                            }
                        } else {
                            fragment.startPay(entity, index)
                        }
                    }
                } else {
                    // A missing selection is only logged, and nothing is paid.
                    LogUtil.error("MultProductFragment", "select skuDetail is null")
                }
            }
            2 -> {
                val fragment = target as AutoRenewalFragment
                val text = fragment.binding?.actionText?.text
                // The handler acts only while the label reads as the cancel text. Any other label
                // makes the click do nothing.
                if (text == fragment.getString(com.base.subscribe.R.string.str_cancel_auto_renewal)) {
                    val context = fragment.requireContext()
                    CancelRenewalDialog(context, AutoRenewalAction(fragment, 0)).show()
                }
            }
            3 -> (target as AppUpgradeActivity).finish()
            4 -> HwLoginFrag.onLoginClick(target as HwLoginFrag, view)
            5 -> PlPhoneInputFrag.onLoginClick(target as PlPhoneInputFrag, view)
            6 -> (target as MediaPickerActivity).albumSelector?.toggle()
            7 -> (target as SettingOptionDialog).dismiss()
            8 -> (target as DocTransResultActivity).finish()
            9 -> {
                val activity = target as LogoutActivity
                // With no binding, neither the toggle nor the button changes.
                val binding = activity.viewBinding as LogoutViewBinding?
                // Toggle the agreement and enable the logout button only while it is selected
                val agreeView = binding?.agreeView
                if (agreeView != null) {
                    agreeView.isSelected = !agreeView.isSelected
                }
                val logoutButton = binding?.logoutButton
                if (logoutButton != null) {
                    // This reads the state after the toggle, so the button follows the new
                    // selection. A missing agree view leaves it disabled.
                    logoutButton.isEnabled = binding?.agreeView?.isSelected ?: false
                }
            }
            else -> {
                // This branch handles every kind outside 0 to 9.
                val fragment = target as SimultaneousTranslationFragment
                val sourceLanguage = fragment.sourceLanguage
                // Analytics is sent only when a source language is set. Stop, save and reset run
                // either way.
                if (sourceLanguage != null) {
                    val bundle = Bundle()
                    bundle.putString("source_language", sourceLanguage.name)
                    bundle.putString("target_language", fragment.targetLanguage.name)
                    bundle.putString("stop_way", "click")
                    AnalyticsReporter.logEvent(AppGlobals.instance, "simultaneous_translation_stop", bundle)
                }
                // Stop, then save from voiceEntity, then reset. Resetting before the save would
                // lose the texts.
                fragment.stopTranslation()
                val voiceEntity = fragment.voiceEntity
                fragment.saveTranslation(voiceEntity.srcContent, voiceEntity.dstContent)
                fragment.resetVoiceEntity()
            }
        }
    }
}
