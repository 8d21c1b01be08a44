package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import com.ralvolio.translator.widget.FloatBollView
import kotlinx.coroutines.launch

/**
 * One listener is shared by several screens, and kind fixes what type target must be. A mismatched
 * pair throws ClassCastException. Any kind other than 0, 7 and 8 treats target as a FloatBollView.
 */
class PrivacyClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as LoginAlertDialog).dismiss()
            7 -> {
                val fragment = target as SimultaneousTranslationFragment
                try {
                    val language = fragment.sourceLanguage
                    // A null source language throws here, the catch swallows it, and the click
                    // does nothing.
                    fragment.showLanguagePicker(language!!.language, true)
                } catch (e: Exception) { }
            }
            8 -> {
                val fragment = target as VoiceTranslationFragment
                val items = fragment.ttsAdapter?.items
                // The confirmation shows only when the list has items and the fragment still has a
                // context. Confirming deletes every record.
                if (items != null && !items.isEmpty()) {
                    val context = fragment.context
                    if (context != null) {
                        val confirmDialog = ConfirmDialog(context) {
                            fragment.viewLifecycleOwner.lifecycleScope.launch { VoiceClearCoroutine(fragment).run() }
                        }
                        confirmDialog.content = context.getString(R.string.ssfyj_app_ts_clear_record_info)
                        confirmDialog.show()
                    }
                }
            }
            else -> (target as FloatBollView).handleClick(v)
        }
    }
}
