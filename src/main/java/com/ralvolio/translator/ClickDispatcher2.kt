/*
 * Routes a click to one action picked by the kind fixed at construction, casting the shared
 * listener to the host that branch needs. Kinds 0, 2, 4 and 5 finish their activity, 3 confirms a
 * dialog callback, 6 flips and saves a settings switch, and 7 resets a fragment's sentence
 * selection.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity
import com.ralvolio.translator.module.document.DocumentTranslationHistoryActivity
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity
import com.ralvolio.translator.module.setting.SettingActivity
import com.ralvolio.translator.module.simultaneous.SimulVoiceEntity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment
import com.tools.pay.ui.VipAccountDialog

/**
 * kind selects the branch, and listener must be the class cast there or a ClassCastException is
 * thrown. Every kind other than 0 and 2 to 7 is handed to VipAccountDialog.
 */
class ClickDispatcher2(val listener: View.OnCreateContextMenuListener, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val host = listener as ALiLoginActivity
                host.finish()
            }
            2 -> {
                val host = listener as WebClientActivity
                host.finish()
            }
            3 -> {
                val host = listener as DialogCallbacks
                // callback is nullable, so with none set the click has no effect.
                host.callback?.onConfirm()
            }
            4 -> {
                val host = listener as DocumentTranslationHistoryActivity
                host.finish()
            }
            5 -> {
                val host = listener as TextTranslationHistoryActivity
                host.finish()
            }
            6 -> {
                val host = listener as SettingActivity
                // 切换个性化推荐开关并保存其状态
                val binding = host.binding
                binding?.personalizedSwitch?.isSelected =
                    !(binding?.personalizedSwitch?.isSelected ?: true)
                // Saves the switch as read back after the flip, so stored and shown state match:
                // selected true becomes false and false is saved; with no binding nothing flips
                // and false is saved.
                PrefsHolder.putBoolean(
                    "key_personalized_recommend",
                    host.binding?.personalizedSwitch?.isSelected ?: false
                )
            }
            7 -> {
                val host = listener as SimultaneousTranslationFragment
                // Selection is cleared on every sentence before returning to view state 1.
                for (entity in host.entries) {
                    entity.isSelect = false
                }
                // state changes before updateUiForState runs, so the refresh sees state 1 with
                // every entry already deselected.
                host.state = 1
                host.updateUiForState()
            }
            else -> VipAccountDialog.handleClick(listener as VipAccountDialog, view)
        }
    }
}
