/*
 * Click handler for one sentence row in the simultaneous translation list, driven by the
 * fragment's shared state field. A tap in state 1 moves the fragment to state 3 and refreshes its
 * UI. In state 3 a tap toggles this row's icon, copies that into bean.isSelect and adds the bean
 * to or removes it from fragment.entries. Taps in other states are ignored.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.simultaneous.SimulVoiceEntity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

class SelectVoiceClickListener(
    private val fragment: SimultaneousTranslationFragment,
    private val holder: SimultaneousTranslationFragment.SentenceViewHolder,
    private val bean: SimulVoiceEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (fragment.state) {
            1 -> {
                // 切换到选择状态
                fragment.state = 3
                fragment.updateUiForState()
            }
            3 -> {
                // 选择状态下点击子项，切换选中状态
                holder.stateIcon.isSelected = !holder.stateIcon.isSelected
                bean.isSelect = holder.stateIcon.isSelected
                if (holder.stateIcon.isSelected) {
                    fragment.entries.add(bean)
                } else {
                    fragment.entries.remove(bean)
                }
            }
        }
    }
}
