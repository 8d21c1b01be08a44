package com.ralvolio.translator

import androidx.fragment.app.FragmentManager
import com.ralvolio.translator.bean.Language

/**
 * The language sheet as the camera and album screens open it: showSelectable for the source side
 * (1900), showExclusive for the target side (1901). The sheet itself is LanguageSelectedDialog;
 * this passes its choice on to listener.
 */
class LanguageSelectedDialog2 {

    companion object {
        private const val MODE_SELECT = 1900
        private const val MODE_SELECTION = 1901
    }

    var listener: OnLanguageSelectedListener? = null

    fun showSelectable(
        fragmentManager: FragmentManager,
        selectedLanguageCode: String,
        existedLanguages: List<Language>?,
        showAll: Boolean
    ) {
        showLanguages(fragmentManager, MODE_SELECT, selectedLanguageCode, existedLanguages, showAll)
    }

    fun showExclusive(
        fragmentManager: FragmentManager,
        selectedLanguageCode: String,
        unSelectedLanguages: List<Language>?
    ) {
        // Exclusive mode always turns showAll off.
        showLanguages(fragmentManager, MODE_SELECTION, selectedLanguageCode, unSelectedLanguages, false)
    }

    private fun showLanguages(
        fragmentManager: FragmentManager,
        mode: Int,
        selectedCode: String,
        data: List<Language>?,
        showAll: Boolean
    ) {
        val dialog = LanguageSelectedDialog()
        dialog.showAll = showAll
        dialog.listener = object : LanguageSelectedDialog.OnLanguageSelectedListener {
            override fun onSelected(language: Language, fromRecent: Boolean) {
                listener?.onLanguageSelected(language, fromRecent)
            }
        }
        dialog.showDialog(fragmentManager, mode, selectedCode, data)
    }

    interface OnLanguageSelectedListener {
        /**
         * selectAll is true when the language was picked from the recent-languages list.
         */
        fun onLanguageSelected(language: Language, selectAll: Boolean)
    }
}
