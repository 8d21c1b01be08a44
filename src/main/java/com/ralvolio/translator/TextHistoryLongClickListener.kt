package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.module.text.HomeTextTranslationFragment

class TextHistoryLongClickListener(
    private val holder: HistoryViewHolder,
    private val fragment: HomeTextTranslationFragment
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Rows without a TextTransHistoryBean get no popup, but returning true still consumes the
        // long click.
        val bean = holder.getItem() as TextTransHistoryBean?
        if (bean != null) {
            val position = holder.getItemPosition()
            var popupWindow = fragment.translationHelper
            if (popupWindow != null) {
                popupWindow.dismiss()
            }
            val xy = IntArray(2)
            view.getLocationOnScreen(xy)
            val context = view.context
            val newPopup = VoiceTransPopupWindow(context)
            fragment.translationHelper = newPopup
            newPopup.listener = HistoryItemCallback(position, view, bean, fragment)
            popupWindow = fragment.translationHelper
            if (popupWindow != null) {
                val xOffset = DensityUtils.dpToPx(14.0f)
                val yOffset = DensityUtils.dpToPx(6.0f)
                val context2 = view.context
                popupWindow.showAt(view, false, xy, xOffset, yOffset, DensityUtils.screenHeight())
            }
        }
        return true
    }
}
