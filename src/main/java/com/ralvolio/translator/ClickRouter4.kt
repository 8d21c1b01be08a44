package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import android.widget.TextView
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
            2 -> {
                val fragment = target as AutoRenewalFragment
                // The clicked view is the fragment's cancel label.
                val text = (view as TextView).text.toString()
                // The handler acts only while the label reads as the cancel text. Any other label
                // makes the click do nothing.
                if (text == fragment.getString(R.string.ssfyj_app_str_cancel_auto_renewal)) {
                    val context = fragment.requireContext()
                    CancelRenewalDialog(context, PhoneLoginViewFactory(fragment, 0)).show()
                }
            }
            7 -> (target as SettingOptionDialog).dismiss()
            8 -> (target as DocTransResultActivity).finish()
            9 -> {
                val activity = target as LogoutActivity
                // The clicked view is the agreement toggle; the logout button is enabled only
                // while it is selected. With no binding, only the toggle changes.
                view.isSelected = !view.isSelected
                activity.binding?.title?.isEnabled = view.isSelected
            }
            else -> {
                // This branch handles every kind outside 2 and 7 to 9.
                val fragment = target as SimultaneousTranslationFragment
                val sourceLanguage = fragment.sourceLanguage
                // Analytics is sent only when a source language is set. Stop, save and reset run
                // either way.
                if (sourceLanguage != null) {
                    val bundle = Bundle()
                    bundle.putString("source_language", sourceLanguage.name)
                    bundle.putString("target_language", fragment.targetLanguage.name)
                    bundle.putString("stop_way", "click")
                    EventReporter.reportEventWithBundle(AppContextHolder.context, "simultaneous_translation_stop", bundle)
                }
                // Stop, then save the live sentence, then redraw, which clears it. Clearing before
                // the save would lose the texts.
                fragment.stopRecognition()
                val voiceEntity = fragment.currentEntity
                fragment.addEntry(voiceEntity.srcContent, voiceEntity.dstContent)
                fragment.updateUiForState()
            }
        }
    }
}
