/*
 * Handles a language pick on the screen-translation page for either the source or the target side.
 * It moves the pick to the front of that side's history list, sets it as the current language,
 * lets the activity apply it, then saves that side's history as JSON under its own preference key.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class RecentLanguageListener(
    private val activity: ScreenTranslationActivity,
    private val isSource: Boolean
) : SimLangChoiceDialogFragment.LanguageSelectListener {

    override fun onLanguageSelected(bean: Language) {
        val history = if (isSource) activity.sourceHistoryList else activity.targetHistoryList
        // Equal entries are moved instead of duplicated, so [A, B, C] with C picked becomes [C, A,
        // B].
        if (history.contains(bean)) {
            if (history.remove(bean)) history.add(0, bean) // 已存在就置顶
        } else {
            history.add(0, bean)
            // Only one entry is removed per pick, so the list grows back to at most maxHistorySize
            // after each new language.
            if (history.size > activity.maxHistorySize) history.removeLast() // 超出上限时删最旧
        }

        if (isSource) activity.sourceLanguage = bean else activity.targetLanguage = bean
        activity.applyLanguageSelection(isSource, bean)

        // 持久化
        if (isSource) {
            ScreenLanguagePrefs.getInstance().putString(
                "screen_source_recent_history",
                JsonUtils.bean2Json(activity.sourceHistoryList)
            )
        } else {
            ScreenLanguagePrefs.getInstance().putString(
                "screen_target_recent_history",
                JsonUtils.bean2Json(activity.targetHistoryList)
            )
        }
    }
}
